package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ComponentPositionCodeType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="ComponentPositionCodeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="After"/>
 *     &lt;enumeration value="Before"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ComponentPositionCodeType")
@XmlEnum
public enum ComponentPositionCodeType {

    /**
     * The XML text, not the constant name, is what is read and written, so "After" maps to AFTER.
     */
    @XmlEnumValue("After")
    AFTER("After"),
    @XmlEnumValue("Before")
    BEFORE("Before");
    private final String value;

    ComponentPositionCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "after" or " After" is not found.
     */
    public static ComponentPositionCodeType fromValue(String v) {
        for (ComponentPositionCodeType c: ComponentPositionCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // A null or unmatched value ends here with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
