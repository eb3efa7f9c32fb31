package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemarkActionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="RemarkActionTypeEnum">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     <enumeration value="add"/>
 *     <enumeration value="delete"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RemarkActionTypeEnum")
@XmlEnum
public enum RemarkActionTypeEnum {


    /**
     * Добавить
     * 
     */
    @XmlEnumValue("add")
    ADD("add"),

    /**
     * Удалить
     * 
     */
    @XmlEnumValue("delete")
    DELETE("delete");
    private final String value;

    RemarkActionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Values are lowercase and matched exactly, so "ADD" or "Add" throws.
     */
    public static RemarkActionTypeEnum fromValue(String v) {
        for (RemarkActionTypeEnum c: RemarkActionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Also thrown for null input.
        throw new IllegalArgumentException(v);
    }

}
