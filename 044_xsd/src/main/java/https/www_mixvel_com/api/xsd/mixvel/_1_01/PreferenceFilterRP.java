/*
 * Maps the XML words Required and Preferred to enum constants. The stored value string, not the
 * constant name, is what appears in XML.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Preference levels
 *         </p>
 * 
 *         <p>
 *         Java class for PreferenceFilterRP.
 *         </p>
 * 
 */
@XmlType(name = "PreferenceFilterRP")
@XmlEnum
public enum PreferenceFilterRP {

    @XmlEnumValue("Required")
    REQUIRED("Required"),

    @XmlEnumValue("Preferred")
    PREFERRED("Preferred");

    private final String value;

    PreferenceFilterRP(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Loops over values() comparing the stored strings exactly. "Preferred" yields PREFERRED, but
     * "preferred", an empty string or null falls through to IllegalArgumentException.
     */
    public static PreferenceFilterRP fromValue(String v) {
        for (PreferenceFilterRP c : PreferenceFilterRP.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
