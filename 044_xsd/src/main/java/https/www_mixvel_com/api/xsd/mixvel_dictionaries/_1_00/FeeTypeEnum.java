package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Тип комиссии/сервисного сбора
 * 
 * <p>Java class for FeeTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="FeeTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Agency"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FeeTypeEnum")
@XmlEnum
public enum FeeTypeEnum {


    /**
     * комиссия агентства
     * 
     */
    @XmlEnumValue("Agency")
    AGENCY("Agency");
    /**
     * Holds the XML spelling "Agency", which differs from the constant name AGENCY.
     */
    private final String value;

    FeeTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact, case-sensitive match; "AGENCY" or null throws IllegalArgumentException.
     */
    public static FeeTypeEnum fromValue(String v) {
        for (FeeTypeEnum c: FeeTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
