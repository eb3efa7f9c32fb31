/*
 * Maps the three leg-room values of the schema type LegRoomType to enum constants. JAXB reads and
 * writes each constant by its @XmlEnumValue text, and value() and fromValue() convert between a
 * constant and that exact string.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegRoomType.
 */
@XmlType(name = "LegRoomType")
@XmlEnum
public enum LegRoomType {

    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("Extra")
    EXTRA("Extra"),
    @XmlEnumValue("Reduced")
    REDUCED("Reduced");

    private final String value;

    LegRoomType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks the constants in declaration order with case-sensitive equals, so "Extra" returns
     * EXTRA, while "extra" or null matches nothing and throws IllegalArgumentException.
     */
    public static LegRoomType fromValue(String v) {
        for (LegRoomType c: LegRoomType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
