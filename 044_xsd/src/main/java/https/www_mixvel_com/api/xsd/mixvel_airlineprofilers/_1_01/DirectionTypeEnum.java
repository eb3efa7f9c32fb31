package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DirectionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DirectionTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="OneWay"/>
 *     &lt;enumeration value="RoundTrip"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DirectionTypeEnum")
@XmlEnum
public enum DirectionTypeEnum {

    /**
     * The annotation value is the XML text and must match the string passed to the constructor,
     * because fromValue and value() use that string and not the constant name.
     */
    @XmlEnumValue("OneWay")
    ONE_WAY("OneWay"),
    @XmlEnumValue("RoundTrip")
    ROUND_TRIP("RoundTrip");
    private final String value;

    DirectionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "oneway" or a null argument throws
     * IllegalArgumentException.
     */
    public static DirectionTypeEnum fromValue(String v) {
        for (DirectionTypeEnum c: DirectionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
