/*
 * Maps the three update-kind strings used in XML to enum constants by their exact spelling;
 * value() gives the string and fromValue scans the constants to find it again.
 */
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UpdateTypeEnum.
 */
@XmlType(name = "UpdateTypeEnum")
@XmlEnum
public enum UpdateTypeEnum {

    @XmlEnumValue("Insert")
    INSERT("Insert"),
    @XmlEnumValue("Update")
    UPDATE("Update"),
    @XmlEnumValue("Delete")
    DELETE("Delete");

    private final String value;

    UpdateTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static UpdateTypeEnum fromValue(String v) {
        for (UpdateTypeEnum c: UpdateTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is case-sensitive, so "insert" or null matches nothing and ends here.
        throw new IllegalArgumentException(v);
    }

}
