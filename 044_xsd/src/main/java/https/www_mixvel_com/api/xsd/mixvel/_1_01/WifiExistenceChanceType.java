package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WifiExistenceChanceType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WifiExistenceChanceType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Full"/&gt;
 *     &lt;enumeration value="VeryGood"/&gt;
 *     &lt;enumeration value="Good"/&gt;
 *     &lt;enumeration value="Some"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "WifiExistenceChanceType")
@XmlEnum
public enum WifiExistenceChanceType {

    /**
     * The XML value is mixed case, so the XML text maps to and from the constant only through this
     * annotation and the stored value.
     */
    @XmlEnumValue("Full")
    FULL("Full"),
    @XmlEnumValue("VeryGood")
    VERY_GOOD("VeryGood"),
    @XmlEnumValue("Good")
    GOOD("Good"),
    @XmlEnumValue("Some")
    SOME("Some");
    /**
     * Holds the exact schema literal; this is what fromValue matches against.
     */
    private final String value;

    WifiExistenceChanceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema literal. An unknown value such as "good" throws
     * IllegalArgumentException, and null does too, because equals(null) is false for every
     * constant.
     */
    public static WifiExistenceChanceType fromValue(String v) {
        for (WifiExistenceChanceType c : WifiExistenceChanceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
