/*
 * Maps reporting-type code strings to constants for JAXB, with value() and fromValue() converting
 * in each direction.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReportingTypeCodeType.
 *
 */
@XmlType(name = "ReportingTypeCodeType")
@XmlEnum
public enum ReportingTypeCodeType {

    @XmlEnumValue("Airline")
    AIRLINE("Airline"),
    ARC("ARC"),
    BSP("BSP"),
    TCH("TCH"),
    /**
     * The XML text contains a space, so fromValue("TCH ETS") returns TCH_ETS while
     * fromValue("TCH_ETS") throws IllegalArgumentException.
     */
    @XmlEnumValue("TCH ETS")
    TCH_ETS("TCH ETS"),
    SU("SU"),
    @XmlEnumValue("Not applicable")
    NOT_APPLICABLE("Not applicable");
    private final String value;

    ReportingTypeCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ReportingTypeCodeType fromValue(String v) {
        for (ReportingTypeCodeType c: ReportingTypeCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
