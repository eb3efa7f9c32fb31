/*
 * Maps six hotel confirmation status strings, such as Confirmed or ConfirmInProcess, to enum
 * constants for JAXB binding; value() returns the XML text, and fromValue finds the constant for
 * it.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelConfirmationStatusType.
 * 
 */
@XmlType(name = "HotelConfirmationStatusType")
@XmlEnum
public enum HotelConfirmationStatusType {

    @XmlEnumValue("Confirmed")
    CONFIRMED("Confirmed"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown"),
    @XmlEnumValue("Canceled")
    CANCELED("Canceled"),
    @XmlEnumValue("New")
    NEW("New"),
    @XmlEnumValue("ConfirmInProcess")
    CONFIRM_IN_PROCESS("ConfirmInProcess"),
    @XmlEnumValue("Uncommitted")
    UNCOMMITTED("Uncommitted");
    private final String value;

    HotelConfirmationStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order with an exact, case-sensitive equals. For example,
     * "ConfirmInProcess" yields CONFIRM_IN_PROCESS, while "CONFIRM_IN_PROCESS" or null reaches the
     * exception.
     */
    public static HotelConfirmationStatusType fromValue(String v) {
        for (HotelConfirmationStatusType c: HotelConfirmationStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
