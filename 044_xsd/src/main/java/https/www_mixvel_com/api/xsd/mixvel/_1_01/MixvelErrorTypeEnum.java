package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelErrorTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MixvelErrorTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BadRequest"/>
 *     &lt;enumeration value="InternalServerError"/>
 *     &lt;enumeration value="ProviderError"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "MixvelErrorTypeEnum")
@XmlEnum
public enum MixvelErrorTypeEnum {


    /**
     * Ошибка в запросе. Неверный формат запроса, неверное значение параметра.
     * 
     */
    @XmlEnumValue("BadRequest")
    BAD_REQUEST("BadRequest"),

    /**
     * Системная ошибка при обработке запроса.
     * 
     */
    @XmlEnumValue("InternalServerError")
    INTERNAL_SERVER_ERROR("InternalServerError"),

    /**
     * Ошибка провайдера.
     * 
     */
    @XmlEnumValue("ProviderError")
    PROVIDER_ERROR("ProviderError");
    /**
     * The XML spelling, which differs from the constant name.
     */
    private final String value;

    MixvelErrorTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; a null argument matches nothing.
     */
    public static MixvelErrorTypeEnum fromValue(String v) {
        for (MixvelErrorTypeEnum c: MixvelErrorTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any string outside the three listed values, null included, ends here.
        throw new IllegalArgumentException(v);
    }

}
