package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BestPricingOptionTextType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="BestPricingOptionTextType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Simple"/>
 *     &lt;enumeration value="Extended"/>
 *     &lt;enumeration value="Multiseat"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BestPricingOptionTextType")
@XmlEnum
public enum BestPricingOptionTextType {

    @XmlEnumValue("Simple")
    SIMPLE("Simple"),
    @XmlEnumValue("Extended")
    EXTENDED("Extended"),
    @XmlEnumValue("Multiseat")
    MULTISEAT("Multiseat");
    private final String value;

    BestPricingOptionTextType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact. "MultiSeat" with a capital S does not match "Multiseat" and throws.
     */
    public static BestPricingOptionTextType fromValue(String v) {
        for (BestPricingOptionTextType c: BestPricingOptionTextType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
