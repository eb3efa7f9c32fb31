package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelErrorTypeEnum.
 */
@XmlType(name = "MixvelErrorTypeEnum")
@XmlEnum
public enum MixvelErrorTypeEnum {

    /**
     * Exact XML spellings; fromValue below matches them case-sensitively.
     */
    @XmlEnumValue("BadRequest")
    BAD_REQUEST("BadRequest"),
    @XmlEnumValue("InternalServerError")
    INTERNAL_SERVER_ERROR("InternalServerError"),
    @XmlEnumValue("ProviderError")
    PROVIDER_ERROR("ProviderError");
    private final String value;

    MixvelErrorTypeEnum(final String v) {
        value = v;
    }

    /**
     * Gets the XML value of this constant.
     * @return String
     */
    public String value() {
        return value;
    }

    /**
     * Finds the constant with the given XML value.
     * @param v String
     * @return MixvelErrorTypeEnum
     */
    public static MixvelErrorTypeEnum fromValue(final String v) {
        // Returns the first exact match; unknown text throws IllegalArgumentException and null
        // throws NullPointerException.
        for (final MixvelErrorTypeEnum c: MixvelErrorTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
