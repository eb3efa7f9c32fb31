/*
 * Lists three widths with their XML spellings; value() returns the spelling and fromValue maps it
 * back, making the two inverses for each constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WidthType.
 */
@XmlType(name = "WidthType")
@XmlEnum
public enum WidthType {

    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("Wide")
    WIDE("Wide"),
    @XmlEnumValue("Narrow")
    NARROW("Narrow");

    private final String value;

    WidthType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WidthType fromValue(String v) {
        for (WidthType c: WidthType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when no spelling matches exactly, for example "wide" or "Extra"; the message is
        // the input.
        throw new IllegalArgumentException(v);
    }

}
