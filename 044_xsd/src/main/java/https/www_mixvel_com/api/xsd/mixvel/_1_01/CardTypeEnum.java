/*
 * Binds the three XML strings of CardTypeEnum to Java constants; value() returns a constant's XML
 * text and fromValue() maps text back to a constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CardTypeEnum")
@XmlEnum(String.class)
public enum CardTypeEnum {

    @XmlEnumValue("UniversalCard")
    UNIVERSAL_CARD("UniversalCard"),
    @XmlEnumValue("BonusCard")
    BONUS_CARD("BonusCard"),
    @XmlEnumValue("RzdBonusDiscount")
    RZD_BONUS_DISCOUNT("RzdBonusDiscount");
    private final String value;

    CardTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "bonuscard", null or any unlisted text ends in
     * IllegalArgumentException carrying that input.
     */
    public static CardTypeEnum fromValue(String v) {
        for (CardTypeEnum c: CardTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
