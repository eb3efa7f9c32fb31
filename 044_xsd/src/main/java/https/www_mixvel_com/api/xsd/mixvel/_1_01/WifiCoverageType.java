/*
 * Represents the two coverage levels by their XML text, which JAXB reads and writes via
 * @XmlEnumValue and which value() and fromValue convert to and from.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WifiCoverageType.
 */
@XmlType(name = "WifiCoverageType")
@XmlEnum
public enum WifiCoverageType {

    @XmlEnumValue("Full")
    FULL("Full"),
    @XmlEnumValue("Partial")
    PARTIAL("Partial");

    private final String value;

    WifiCoverageType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WifiCoverageType fromValue(String v) {
        // Linear scan in declaration order; "Full" matches on the first pass, "Partial" on the
        // second.
        for (WifiCoverageType c: WifiCoverageType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
