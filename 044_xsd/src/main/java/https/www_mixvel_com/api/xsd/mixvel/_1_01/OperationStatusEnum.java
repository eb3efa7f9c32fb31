/*
 * Enum for the schema's Success/Failure operation status. value() gives the XML text, and
 * fromValue() turns that text back into a constant.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OperationStatusEnum.
 */
@XmlType(name = "OperationStatusEnum")
@XmlEnum
public enum OperationStatusEnum {

    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("Failure")
    FAILURE("Failure");

    private final String value;

    OperationStatusEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Loops over values() with case-sensitive equals: "Failure" gives FAILURE, while "FAILURE" or
     * null throws IllegalArgumentException.
     */
    public static OperationStatusEnum fromValue(String v) {
        for (OperationStatusEnum c: OperationStatusEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
