package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PaymentOperationEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="PaymentOperationEnum">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     <enumeration value="Required"/>
 *     <enumeration value="Preferred"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PaymentOperationEnum")
@XmlEnum
public enum PaymentOperationEnum {

    @XmlEnumValue("Required")
    REQUIRED("Required"),
    @XmlEnumValue("Preferred")
    PREFERRED("Preferred");
    private final String value;

    PaymentOperationEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "required" does not match REQUIRED.
     */
    public static PaymentOperationEnum fromValue(String v) {
        for (PaymentOperationEnum c: PaymentOperationEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown text, and also for null, since equals(null) is false for every
        // constant.
        throw new IllegalArgumentException(v);
    }

}
