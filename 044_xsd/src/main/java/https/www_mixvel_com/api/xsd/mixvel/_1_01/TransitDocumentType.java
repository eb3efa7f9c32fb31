/*
 * Represents the strings "true" and "false" as two enum constants, with value() returning the XML
 * text.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransitDocumentType")
@XmlEnum
public enum TransitDocumentType {

    @XmlEnumValue("true")
    TRUE("true"),
    @XmlEnumValue("false")
    FALSE("false");
    private final String value;

    TransitDocumentType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: "true" gives TRUE, but "TRUE", "1" or null throws IllegalArgumentException
     * with the input as message.
     */
    public static TransitDocumentType fromValue(String v) {
        for (TransitDocumentType c: TransitDocumentType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
