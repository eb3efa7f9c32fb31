/*
 * Enumerates the two allowed unit codes; JAXB maps XML text through the @XmlEnumValue strings,
 * while fromValue gives code the same exact-text lookup.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UnitCodeType.
 */
@XmlType(name = "UnitCodeType")
@XmlEnum
public enum UnitCodeType {

    @XmlEnumValue("Mileage")
    MILEAGE("Mileage"),
    @XmlEnumValue("Kilometer")
    KILOMETER("Kilometer");

    private final String value;

    UnitCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case matters: fromValue("Kilometer") returns KILOMETER, but "kilometer" or null throws
     * IllegalArgumentException.
     */
    public static UnitCodeType fromValue(String v) {
        for (UnitCodeType c: UnitCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
