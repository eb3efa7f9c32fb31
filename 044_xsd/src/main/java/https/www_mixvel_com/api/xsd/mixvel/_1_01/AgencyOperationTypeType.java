/*
 * Maps the agency operation schema enumeration, with three constants each tied to a capitalised
 * XML word.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AgencyOperationTypeType")
@XmlEnum
public enum AgencyOperationTypeType {

    @XmlEnumValue("Booking")
    BOOKING("Booking"),
    @XmlEnumValue("Primary")
    PRIMARY("Primary"),
    @XmlEnumValue("Secondary")
    SECONDARY("Secondary");
    private final String value;

    AgencyOperationTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Searches the three constants and matches the stored XML text, not the constant name:
     * fromValue("Primary") returns PRIMARY, while "PRIMARY" or null throws
     * IllegalArgumentException.
     */
    public static AgencyOperationTypeType fromValue(String v) {
        for (AgencyOperationTypeType c: AgencyOperationTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
