/*
 * Enum for the schema type OfferTypeType with the two values Regular and Subsidized, which JAXB
 * binds through each constant's @XmlEnumValue string.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OfferTypeType.
 */
@XmlType(name = "OfferTypeType")
@XmlEnum
public enum OfferTypeType {

    @XmlEnumValue("Regular")
    REGULAR("Regular"),
    @XmlEnumValue("Subsidized")
    SUBSIDIZED("Subsidized");

    private final String value;

    OfferTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input exactly against each stored value, so any other spelling or null throws
     * IllegalArgumentException instead of returning null.
     */
    public static OfferTypeType fromValue(String v) {
        for (OfferTypeType c: OfferTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
