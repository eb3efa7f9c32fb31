/*
 * Maps the two system code strings used in XML to enum constants, and fromValue turns a string
 * back into its constant by exact, case-sensitive match.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SystemCodeType.
 * 
 */
@XmlType(name = "SystemCodeType")
@XmlEnum
public enum SystemCodeType {

    @XmlEnumValue("Tch")
    TCH("Tch"),
    @XmlEnumValue("Leonardo")
    LEONARDO("Leonardo");
    private final String value;

    SystemCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SystemCodeType fromValue(String v) {
        for (SystemCodeType c: SystemCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any string with no match, such as "leonardo" in lowercase, or null, throws with that
        // string as the message.
        throw new IllegalArgumentException(v);
    }

}
