package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ElectronicRegistrationType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ElectronicRegistrationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Cancelled"/>
 *     &lt;enumeration value="Registered"/>
 *     &lt;enumeration value="Impossible"/>
 *     &lt;enumeration value="Not confirmed"/>
 *     &lt;enumeration value="Unknown"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 *
 */
@SuppressWarnings("checkstyle:VisibilityModifier")
@XmlType(name = "ElectronicRegistrationType")
@XmlEnum
public enum ElectronicRegistrationType {

    /**
     * Each XML literal must match both the XmlEnumValue annotation and the constructor argument,
     * or fromValue and JAXB will disagree.
     */
    @XmlEnumValue("Cancelled")
    CANCELLED("Cancelled"),
    @XmlEnumValue("Registered")
    REGISTERED("Registered"),
    @XmlEnumValue("Impossible")
    IMPOSSIBLE("Impossible"),
    /**
     * The XML literal contains a space, "Not confirmed", so it cannot be derived from the constant
     * name.
     */
    @XmlEnumValue("Not confirmed")
    NOT_CONFIRMED("Not confirmed"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown");
    private final String value;

    ElectronicRegistrationType(String v) {
        value = v;
    }

    /**
     * Compares exactly, so case and whitespace must match. For example "Not Confirmed" or
     * "cancelled" is rejected.
     */
    public static ElectronicRegistrationType fromValue(String v) {
        for (ElectronicRegistrationType c : ElectronicRegistrationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Also reached for null input, since equals(null) is false for every constant. The
        // exception message is the input itself.
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
