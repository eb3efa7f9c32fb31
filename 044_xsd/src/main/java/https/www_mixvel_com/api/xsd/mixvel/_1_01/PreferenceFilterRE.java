/*
 * Maps the two XML words Required and Excluded to enum constants. value() gives the XML text,
 * which differs from name(), for example "Required" versus "REQUIRED".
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
 *         Java class for PreferenceFilterRE.
 *         </p>
 * 
 */
@XmlType(name = "PreferenceFilterRE")
@XmlEnum
public enum PreferenceFilterRE {

    @XmlEnumValue("Required")
    REQUIRED("Required"),

    @XmlEnumValue("Excluded")
    EXCLUDED("Excluded");

    private final String value;

    PreferenceFilterRE(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. fromValue("Excluded") returns
     * EXCLUDED, while "EXCLUDED" or null matches nothing and throws IllegalArgumentException.
     */
    public static PreferenceFilterRE fromValue(String v) {
        for (PreferenceFilterRE c : PreferenceFilterRE.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
