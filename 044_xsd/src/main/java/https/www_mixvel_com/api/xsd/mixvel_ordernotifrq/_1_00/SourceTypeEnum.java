/*
 * Binds the three XML strings "Airline", "Agent" and "System" to enum constants for JAXB, and
 * keeps each exact string in a field so value() and fromValue() convert both ways.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SourceTypeEnum.
 */
@XmlType(name = "SourceTypeEnum")
@XmlEnum
public enum SourceTypeEnum {

    @XmlEnumValue("Airline")
    AIRLINE("Airline"),
    @XmlEnumValue("Agent")
    AGENT("Agent"),
    @XmlEnumValue("System")
    SYSTEM("System");

    private final String value;

    SourceTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SourceTypeEnum fromValue(String v) {
        for (SourceTypeEnum c: SourceTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when nothing matches, since equals is case-sensitive: "airline" or null both
        // fail and throw with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
