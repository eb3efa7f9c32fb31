package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToponymTypeEnum.
 */
@XmlType(name = "ToponymTypeEnum")
@XmlEnum
public enum ToponymTypeEnum {

    /**
     * The XML values are lower camel case, unlike the upper case Java names; the annotations keep
     * the two apart.
     */
    @XmlEnumValue("city")
    CITY("city"),
    @XmlEnumValue("district")
    DISTRICT("district"),
    @XmlEnumValue("state")
    STATE("state"),
    @XmlEnumValue("country")
    COUNTRY("country"),
    @XmlEnumValue("countryGroup")
    COUNTRY_GROUP("countryGroup");
    private final String value;

    ToponymTypeEnum(final String v) {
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
     * @return ToponymTypeEnum
     */
    public static ToponymTypeEnum fromValue(final String v) {
        // A linear scan is fine for five constants; matching is exact, so "City" is rejected.
        for (final ToponymTypeEnum c: ToponymTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown both for unknown text and, via equals on a constant, never for null, which throws
        // NullPointerException instead.
        throw new IllegalArgumentException(v);
    }

}
