/*
 * Binds the XML strings "Voluntary" and "Involuntary" to two enum constants; value() returns the
 * stored string and fromValue() scans values() for an exact match.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReasonCodeType.
 */
@XmlType(name = "ReasonCodeType")
@XmlEnum
public enum ReasonCodeType {

    @XmlEnumValue("Voluntary")
    VOLUNTARY("Voluntary"),
    @XmlEnumValue("Involuntary")
    INVOLUNTARY("Involuntary");

    private final String value;

    ReasonCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ReasonCodeType fromValue(String v) {
        for (ReasonCodeType c: ReasonCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no constant matches, such as "voluntary" in lower case or null, because
        // equals is case-sensitive.
        throw new IllegalArgumentException(v);
    }

}
