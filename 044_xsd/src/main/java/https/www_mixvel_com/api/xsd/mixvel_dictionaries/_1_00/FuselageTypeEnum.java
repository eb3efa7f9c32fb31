package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Список поддерживаемых типов фюзеляжа
 * 
 * <p>Java class for FuselageTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="FuselageTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="WIDE"/>
 *     &lt;enumeration value="NARROW"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FuselageTypeEnum")
@XmlEnum
public enum FuselageTypeEnum {

    WIDE,
    NARROW;

    /**
     * Constant names equal the XML values here, so name() serves as the XML form.
     */
    public String value() {
        return name();
    }

    public static FuselageTypeEnum fromValue(String v) {
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null.
        return valueOf(v);
    }

}
