/*
 * Maps the single allowed provider code string to a Java enum constant and back.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProviderCodeType")
@XmlEnum
public enum ProviderCodeType {

    @XmlEnumValue("HBPro")
    HB_PRO("HBPro");
    private final String value;

    ProviderCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares case-sensitively against each constant's value. Any other string, including null or
     * "hbpro", throws IllegalArgumentException with the input as its message.
     */
    public static ProviderCodeType fromValue(String v) {
        for (ProviderCodeType c: ProviderCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
