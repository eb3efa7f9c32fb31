package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Describes the current status of the payment transaction.
 *         </p>
 * 
 *         <p>
 *         Java class for PaymentStatusCodeType.
 *         </p>
 * 
 */
@XmlType(name = "PaymentStatusCodeType")
@XmlEnum
public enum PaymentStatusCodeType {

    /**
     * These constants have no XmlEnumValue, so the XML text must match the constant name exactly,
     * in upper case.
     */
    ACCEPTED, ALLOCATED, CLOSED, COMMITTED, RECEIVED, REFUNDED, SENT,
    /**
     * An older payment is exchanged for a newer payment.
     * 
     */
    EXCHANGED, CANCELED;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static PaymentStatusCodeType fromValue(String v) {
        return valueOf(v);
    }

}
