package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelMessageTypeEnum.
 */
@XmlType(name = "MixvelMessageTypeEnum")
@XmlEnum
public enum MixvelMessageTypeEnum {

    /**
     * Without XmlEnumValue the XML text is the constant name itself, so renaming a constant
     * changes the wire value.
     */
    REQUEST,
    ADDITIONAL_REQUEST,
    RESPONSE,
    ADDITIONAL_RESPONSE,
    ERROR;

    /**
     * value
     * @return String
     */
    public String value() {
        return name();
    }

    /**
     * fromValue
     * @param v String 
     * @return MixvelMessageTypeEnum
     */
    public static MixvelMessageTypeEnum fromValue(final String v) {
        // valueOf is case-sensitive and throws IllegalArgumentException for unknown names and
        // NullPointerException for null.
        return valueOf(v);
    }

}
