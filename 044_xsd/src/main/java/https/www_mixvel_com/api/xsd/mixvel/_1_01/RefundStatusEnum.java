/*
 * Maps the three allowed refund-status strings to enum constants, with value() giving the XML text
 * for each constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RefundStatusEnum")
@XmlEnum
public enum RefundStatusEnum {

    @XmlEnumValue("Refundable")
    REFUNDABLE("Refundable"),
    @XmlEnumValue("Unrefundable")
    UNREFUNDABLE("Unrefundable"),
    @XmlEnumValue("Unresolved")
    UNRESOLVED("Unresolved");
    private final String value;

    RefundStatusEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly and case-sensitively over values(). An input such as "refundable", or null,
     * fails the match and throws IllegalArgumentException carrying the input.
     */
    public static RefundStatusEnum fromValue(String v) {
        for (RefundStatusEnum c: RefundStatusEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
