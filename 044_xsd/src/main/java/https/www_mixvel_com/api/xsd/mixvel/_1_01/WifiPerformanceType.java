package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WifiPerformanceType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WifiPerformanceType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Basic"/&gt;
 *     &lt;enumeration value="Better"/&gt;
 *     &lt;enumeration value="Best"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "WifiPerformanceType")
@XmlEnum
public enum WifiPerformanceType {

    @XmlEnumValue("Basic")
    BASIC("Basic"),
    @XmlEnumValue("Better")
    BETTER("Better"),
    @XmlEnumValue("Best")
    BEST("Best");
    private final String value;

    WifiPerformanceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup; anything other than "Basic", "Better" or "Best", null included,
     * throws IllegalArgumentException.
     */
    public static WifiPerformanceType fromValue(String v) {
        for (WifiPerformanceType c : WifiPerformanceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
