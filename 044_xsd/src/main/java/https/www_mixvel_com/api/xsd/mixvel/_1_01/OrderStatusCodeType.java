/*
 * Binds the three order status values by their constant names. fromValue relies on valueOf, which
 * throws for any other string.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OrderStatusCodeType")
@XmlEnum
public enum OrderStatusCodeType {

    CLOSED,
    FROZEN,
    OPENED;

    
    public String value() {
        return name();
    }

    
    public static OrderStatusCodeType fromValue(String v) {
        return valueOf(v);
    }

}
