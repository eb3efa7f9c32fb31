package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Список поддерживаемых стандартов кодов
 * 
 * <p>Java class for CodeStandartEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CodeStandartEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IATA_F"/>
 *     &lt;enumeration value="IATA_S"/>
 *     &lt;enumeration value="ICAO"/>
 *     &lt;enumeration value="TCH"/>
 *     &lt;enumeration value="TCHID"/>
 *     &lt;enumeration value="MIXVEL"/>
 *     &lt;enumeration value="Evraz"/>
 *     &lt;enumeration value="SirenaRu"/>
 *     &lt;enumeration value="SirenaEn"/>
 *     &lt;enumeration value="TCH_LAT"/>
 *     &lt;enumeration value="RZD"/>
 *     &lt;enumeration value="AEROEX"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CodeStandartEnum")
@XmlEnum
public enum CodeStandartEnum {

    IATA_F("IATA_F"),
    IATA_S("IATA_S"),
    ICAO("ICAO"),
    TCH("TCH"),
    TCHID("TCHID"),
    MIXVEL("MIXVEL"),
    @XmlEnumValue("Evraz")
    EVRAZ("Evraz"),
    /**
     * Mixed-case XML value mapped to an upper-case constant.
     */
    @XmlEnumValue("SirenaRu")
    SIRENA_RU("SirenaRu"),
    /**
     * Mixed-case XML value mapped to an upper-case constant.
     */
    @XmlEnumValue("SirenaEn")
    SIRENA_EN("SirenaEn"),
    TCH_LAT("TCH_LAT"),
    RZD("RZD"),
    AEROEX("AEROEX");
    /**
     * Holds the exact XML spelling, which value() returns and fromValue compares against.
     */
    private final String value;

    CodeStandartEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive against the XML spelling, so "Evraz" matches but
     * "EVRAZ" does not; any other input, null included, throws IllegalArgumentException.
     */
    public static CodeStandartEnum fromValue(String v) {
        for (CodeStandartEnum c: CodeStandartEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
