package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaggageFilterEnum.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="BaggageFilterEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CheckedBag"/>
 *     &lt;enumeration value="CarryOnBag"/>
 *     &lt;enumeration value="NoBag"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BaggageFilterEnum")
@XmlEnum
public enum BaggageFilterEnum {

    @XmlEnumValue("CheckedBag")
    CHECKED_BAG("CheckedBag"),
    @XmlEnumValue("CarryOnBag")
    CARRY_ON_BAG("CarryOnBag"),
    @XmlEnumValue("NoBag")
    NO_BAG("NoBag");
    private final String value;

    BaggageFilterEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static BaggageFilterEnum fromValue(String v) {
        for (BaggageFilterEnum c: BaggageFilterEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
