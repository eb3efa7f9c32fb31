/*
 * Maps the four station kinds to and from their XML text. JAXB binds each constant through its
 * XmlEnumValue, while value and fromValue do the same conversion by hand.
 */
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StationTypeEnum.
 */
@XmlType(name = "StationTypeEnum")
@XmlEnum
public enum StationTypeEnum {

    @XmlEnumValue("Airport")
    AIRPORT("Airport"),
    @XmlEnumValue("TrainStation")
    TRAIN_STATION("TrainStation"),
    @XmlEnumValue("BusStation")
    BUS_STATION("BusStation"),
    @XmlEnumValue("SeaPort")
    SEA_PORT("SeaPort");
    private final String value;

    StationTypeEnum(final String v) {
        value = v;
    }

    /**
     * Gets the XML value of this constant.
     * @return String
     */
    public String value() {
        return value;
    }

    /**
     * Scans every constant and compares its stored text exactly, so case matters: "airport" fails
     * and only "Airport" matches. A null or unmatched argument throws IllegalArgumentException
     * carrying that argument.
     */
    public static StationTypeEnum fromValue(final String v) {
        for (final StationTypeEnum c : StationTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
