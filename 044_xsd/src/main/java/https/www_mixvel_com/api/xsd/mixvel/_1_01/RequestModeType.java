/*
 * Maps the three request-mode strings "Direct", "Cache" and "Adaptive" to constants, for use by
 * JAXB and by value() and fromValue().
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestModeType.
 *
 */
@XmlType(name = "RequestModeType")
@XmlEnum
public enum RequestModeType {

    @XmlEnumValue("Direct")
    DIRECT("Direct"),
    @XmlEnumValue("Cache")
    CACHE("Cache"),
    @XmlEnumValue("Adaptive")
    ADAPTIVE("Adaptive");
    private final String value;

    RequestModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so fromValue("cache") throws IllegalArgumentException,
     * and only the capitalised spellings resolve.
     */
    public static RequestModeType fromValue(String v) {
        for (RequestModeType c: RequestModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
