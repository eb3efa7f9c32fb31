/*
 * Binds the two schema strings "Online" and "OnRequest" to enum constants, converting in both
 * directions through value() and fromValue().
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConfirmationModeType")
@XmlEnum(String.class)
public enum ConfirmationModeType {

    @XmlEnumValue("Online")
    ONLINE("Online"),
    @XmlEnumValue("OnRequest")
    ON_REQUEST("OnRequest");
    private final String value;

    ConfirmationModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and needs an exact match; null or any other text,
     * such as "online", ends in IllegalArgumentException.
     */
    public static ConfirmationModeType fromValue(String v) {
        for (ConfirmationModeType c: ConfirmationModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
