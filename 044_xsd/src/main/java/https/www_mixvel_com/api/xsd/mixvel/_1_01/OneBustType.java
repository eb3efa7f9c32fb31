/*
 * Binds the XML enumeration OneBustType to a Java enum with one constant; value() gives its XML
 * text and fromValue() maps that text back to the constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OneBustType.
 *
 */
@XmlType(name = "OneBustType")
@XmlEnum
public enum OneBustType {

    @XmlEnumValue("Sponepass")
    SPONEPASS("Sponepass");
    private final String value;

    OneBustType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "sponepass" or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static OneBustType fromValue(String v) {
        for (OneBustType c: OneBustType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
