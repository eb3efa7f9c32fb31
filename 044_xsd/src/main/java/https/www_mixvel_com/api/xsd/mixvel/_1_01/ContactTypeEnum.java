/*
 * Maps the XML tokens Email, Mobile and Agency to enum constants for JAXB binding, with value()
 * giving a constant's token back and fromValue() turning a token into its constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ContactTypeEnum.
 */
@XmlType(name = "ContactTypeEnum")
@XmlEnum
public enum ContactTypeEnum {

    @XmlEnumValue("Email")
    EMAIL("Email"),
    @XmlEnumValue("Mobile")
    MOBILE("Mobile"),
    @XmlEnumValue("Agency")
    AGENCY("Agency");

    private final String value;

    ContactTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "email" or null matches no constant and ends in an
     * IllegalArgumentException carrying the given text.
     */
    public static ContactTypeEnum fromValue(String v) {
        for (ContactTypeEnum c: ContactTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
