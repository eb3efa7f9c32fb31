/*
 * Maps the four TaxOperation XML strings to enum constants and back: value() gives the XML text
 * and fromValue() does the reverse lookup.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TaxOperationType")
@XmlEnum
public enum TaxOperationType {

    @XmlEnumValue("Charge")
    CHARGE("Charge"),
    @XmlEnumValue("Refund")
    REFUND("Refund"),
    @XmlEnumValue("NotRefund")
    NOT_REFUND("NotRefund"),
    @XmlEnumValue("Move")
    MOVE("Move");
    private final String value;

    TaxOperationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan using exact, case-sensitive equals, so "Refund" yields REFUND. "refund" or null
     * throws IllegalArgumentException carrying the input.
     */
    public static TaxOperationType fromValue(String v) {
        for (TaxOperationType c: TaxOperationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
