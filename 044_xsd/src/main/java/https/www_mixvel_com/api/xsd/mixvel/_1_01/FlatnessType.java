/*
 * Maps the XML strings AngleFlat, FullFlat and NoFlat to enum constants for JAXB binding; value()
 * returns the XML text, and fromValue does the reverse lookup.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FlatnessType.
 * 
 */
@XmlType(name = "FlatnessType")
@XmlEnum
public enum FlatnessType {

    @XmlEnumValue("AngleFlat")
    ANGLE_FLAT("AngleFlat"),
    @XmlEnumValue("FullFlat")
    FULL_FLAT("FullFlat"),
    @XmlEnumValue("NoFlat")
    NO_FLAT("NoFlat");
    private final String value;

    FlatnessType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's XML text with equals, so case matters: "FULL_FLAT" does not match.
     * A null argument matches nothing and ends in the exception.
     */
    public static FlatnessType fromValue(String v) {
        for (FlatnessType c: FlatnessType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
