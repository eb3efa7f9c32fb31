package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceCategoryType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ServiceCategoryType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="BD"/&gt;
 *     &lt;enumeration value="BF"/&gt;
 *     &lt;enumeration value="BG"/&gt;
 *     &lt;enumeration value="CO"/&gt;
 *     &lt;enumeration value="FF"/&gt;
 *     &lt;enumeration value="GT"/&gt;
 *     &lt;enumeration value="IE"/&gt;
 *     &lt;enumeration value="LG"/&gt;
 *     &lt;enumeration value="MD"/&gt;
 *     &lt;enumeration value="ML"/&gt;
 *     &lt;enumeration value="PS"/&gt;
 *     &lt;enumeration value="PT"/&gt;
 *     &lt;enumeration value="RO"/&gt;
 *     &lt;enumeration value="SA"/&gt;
 *     &lt;enumeration value="SB"/&gt;
 *     &lt;enumeration value="SF"/&gt;
 *     &lt;enumeration value="ST"/&gt;
 *     &lt;enumeration value="UN"/&gt;
 *     &lt;enumeration value="UU"/&gt;
 *     &lt;enumeration value="UP"/&gt;
 *     &lt;enumeration value="TS"/&gt;
 *     &lt;enumeration value="XPL"/&gt;
 *     &lt;enumeration value="XFT"/&gt;
 *     &lt;enumeration value="XSF"/&gt;
 *     &lt;enumeration value="XSS"/&gt;
 *     &lt;enumeration value="XSM"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ServiceCategoryType")
@XmlEnum
public enum ServiceCategoryType {

    BD,
    BF,
    BG,
    CO,
    FF,
    GT,
    IE,
    LG,
    MD,
    ML,
    PS,
    PT,
    RO,
    SA,
    SB,
    SF,
    ST,
    UN,
    UU,
    UP,
    TS,
    XPL,
    XFT,
    XSF,
    XSS,
    XSM;

    /**
     * The XML value equals the constant's name, so renaming a constant changes the wire format.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown or differently cased code, such as
     * "bd", and NullPointerException for null.
     */
    public static ServiceCategoryType fromValue(String v) {
        return valueOf(v);
    }

}
