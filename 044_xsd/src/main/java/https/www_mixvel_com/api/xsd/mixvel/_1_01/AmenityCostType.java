package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AmenityCostType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AmenityCostType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Free"/>
 *     &lt;enumeration value="Paid"/>
 *     &lt;enumeration value="FreeOrPaid"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AmenityCostType")
@XmlEnum
public enum AmenityCostType {

    /**
     * The XmlEnumValue text is what JAXB reads and writes. The constructor string only serves
     * value() and fromValue(), so both must be kept identical when a constant is edited.
     */
    @XmlEnumValue("Free")
    FREE("Free"),
    @XmlEnumValue("Paid")
    PAID("Paid"),
    @XmlEnumValue("FreeOrPaid")
    FREE_OR_PAID("FreeOrPaid");
    private final String value;

    AmenityCostType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive against the schema text. For example, "free" or "
     * Free" throws. A null argument returns no constant and also ends in the
     * IllegalArgumentException.
     */
    public static AmenityCostType fromValue(String v) {
        for (AmenityCostType c: AmenityCostType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
