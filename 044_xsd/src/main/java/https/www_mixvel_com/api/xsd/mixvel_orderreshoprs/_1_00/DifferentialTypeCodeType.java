/*
 * Binds "Increase", "Decrease" and "NoChange" to enum constants, where each @XmlEnumValue and
 * constructor argument hold the same text, so JAXB output and value() agree.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DifferentialTypeCodeType.
 */
@XmlType(name = "DifferentialTypeCodeType")
@XmlEnum
public enum DifferentialTypeCodeType {

    @XmlEnumValue("Increase")
    INCREASE("Increase"),
    @XmlEnumValue("Decrease")
    DECREASE("Decrease"),
    /**
     * The constant name differs from its XML text, so valueOf("NoChange") throws while
     * fromValue("NoChange") returns NO_CHANGE.
     */
    @XmlEnumValue("NoChange")
    NO_CHANGE("NoChange");

    private final String value;

    DifferentialTypeCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DifferentialTypeCodeType fromValue(String v) {
        for (DifferentialTypeCodeType c: DifferentialTypeCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
