/*
 * Maps four two-letter payment codes to and from XML by constant name. fromValue relies on
 * valueOf, so an unknown code throws IllegalArgumentException.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PaymentTypeEnum")
@XmlEnum
public enum PaymentTypeEnum {

    CC, // credit card
    PK, // bonus package
    AC, // pax account
    HV; // voucher

    public String value() {
        return name();
    }

    public static PaymentTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
