/*
 * Maps the four penalty kinds written in XML to Java constants; JAXB uses each @XmlEnumValue
 * string, and value() and fromValue() convert using those same strings.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PenaltyTypeCodeType.
 */
@XmlType(name = "PenaltyTypeCodeType")
@XmlEnum
public enum PenaltyTypeCodeType {

    @XmlEnumValue("Cancellation")
    CANCELLATION("Cancellation"),
    @XmlEnumValue("Change")
    CHANGE("Change"),
    @XmlEnumValue("NoShow")
    NO_SHOW("NoShow"),
    @XmlEnumValue("Upgrade")
    UPGRADE("Upgrade");

    private final String value;

    PenaltyTypeCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in order with a case-sensitive match, so "NoShow" gives NO_SHOW, while
     * "noshow" or null throws IllegalArgumentException.
     */
    public static PenaltyTypeCodeType fromValue(String v) {
        for (PenaltyTypeCodeType c: PenaltyTypeCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
