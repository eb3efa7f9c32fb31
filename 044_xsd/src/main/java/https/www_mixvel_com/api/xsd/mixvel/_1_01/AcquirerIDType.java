/*
 * Maps a one-value schema enumeration, keeping the exact XML text in a field.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AcquirerIDType")
@XmlEnum
public enum AcquirerIDType {

    @XmlEnumValue("Uniteller")
    UNITELLER("Uniteller");
    private final String value;

    AcquirerIDType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and compares the stored text with equals, so matching is exact and
     * case-sensitive; null or any other string reaches the throw, with that text as the message.
     */
    public static AcquirerIDType fromValue(String v) {
        for (AcquirerIDType c: AcquirerIDType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
