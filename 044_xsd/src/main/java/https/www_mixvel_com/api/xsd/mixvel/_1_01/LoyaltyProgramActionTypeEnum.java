/*
 * Maps the schema's two loyalty-program actions, Add and Delete, to enum constants. JAXB reads and
 * writes them by their @XmlEnumValue text.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoyaltyProgramActionTypeEnum.
 */
@XmlType(name = "LoyaltyProgramActionTypeEnum")
@XmlEnum
public enum LoyaltyProgramActionTypeEnum {

    @XmlEnumValue("Add")
    ADD("Add"),
    @XmlEnumValue("Delete")
    DELETE("Delete");

    private final String value;

    LoyaltyProgramActionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a linear, case-sensitive lookup: "Delete" returns DELETE, while "delete", " Delete" or
     * null match nothing and end in an IllegalArgumentException that carries the input.
     */
    public static LoyaltyProgramActionTypeEnum fromValue(String v) {
        for (LoyaltyProgramActionTypeEnum c: LoyaltyProgramActionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
