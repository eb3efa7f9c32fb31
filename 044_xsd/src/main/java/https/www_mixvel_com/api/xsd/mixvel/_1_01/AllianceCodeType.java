/*
 * Maps a one-value schema enumeration whose constant name differs from its XML text.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AllianceCodeType")
@XmlEnum
public enum AllianceCodeType {

    @XmlEnumValue("M2")
    M_2("M2");
    private final String value;

    AllianceCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored XML text, not the constant name: fromValue("M2") returns M_2, while "M_2"
     * or null throws IllegalArgumentException.
     */
    public static AllianceCodeType fromValue(String v) {
        for (AllianceCodeType c: AllianceCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
