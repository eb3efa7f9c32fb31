package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Provides information on whether a particular item is required or preferred.
 *         </p>
 * 
 *         <p>
 *         Java class for PreferenceFilterType.
 *         </p>
 * 
 */
@XmlType(name = "PreferenceFilterType")
@XmlEnum
public enum PreferenceFilterType {

    /**
     * Same values as PreferenceFilterRP in a different order, but it is a distinct type and cannot
     * be used in its place.
     */
    @XmlEnumValue("Preferred")
    PREFERRED("Preferred"),

    @XmlEnumValue("Required")
    REQUIRED("Required");

    private final String value;

    PreferenceFilterType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the XML text, not the constant name, so "PREFERRED" fails while "Preferred"
     * matches.
     */
    public static PreferenceFilterType fromValue(String v) {
        for (PreferenceFilterType c : PreferenceFilterType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for null as well as for any unknown value.
        throw new IllegalArgumentException(v);
    }

}
