package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values with spaces are bound through XmlEnumValue; ENTITLED needs none because its constant name
 * equals its XML text.
 */
@XmlType(name = "OrderItemStatusCodeType")
@XmlEnum
public enum OrderItemStatusCodeType {

    /**
     * Service has been cancelled by a customer
     * 
     */
    @XmlEnumValue("CANCELLED BY CUSTOMER")
    CANCELLED_BY_CUSTOMER("CANCELLED BY CUSTOMER"),

    /**
     * User is allowed to get the asociated service or merchandise
     * 
     */
    ENTITLED("ENTITLED"),

    /**
     * User is not allowed to get the asociated service or merchandise
     * 
     */
    @XmlEnumValue("NOT ENTITLED")
    NOT_ENTITLED("NOT ENTITLED");
    private final String value;

    OrderItemStatusCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text, so "CANCELLED_BY_CUSTOMER" or "entitled" throw
     * IllegalArgumentException, as does null.
     */
    public static OrderItemStatusCodeType fromValue(String v) {
        for (OrderItemStatusCodeType c: OrderItemStatusCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
