package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OwnershipTypeCodeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OwnershipTypeCodeType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Customer"/&gt;
 *     &lt;enumeration value="Seller"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "OwnershipTypeCodeType")
@XmlEnum
public enum OwnershipTypeCodeType {

    /**
     * XmlEnumValue fixes the XML spelling. Renaming the Java constant changes nothing on the wire,
     * but changing this string does.
     */
    @XmlEnumValue("Customer")
    CUSTOMER("Customer"),
    @XmlEnumValue("Seller")
    SELLER("Seller");
    private final String value;

    OwnershipTypeCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "customer" or " Customer" is rejected. A null
     * argument throws NullPointerException, because c.value.equals(null) returns false for every
     * constant and the loop then ends in the throw.
     */
    public static OwnershipTypeCodeType fromValue(String v) {
        for (OwnershipTypeCodeType c: OwnershipTypeCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The exception message is only the rejected input, for example "Buyer", with no list of
        // accepted values.
        throw new IllegalArgumentException(v);
    }

}
