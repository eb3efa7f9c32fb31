package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CabinPressureType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CabinPressureType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unpressurized"/>
 *     &lt;enumeration value="Normal"/>
 *     &lt;enumeration value="Enhanced"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CabinPressureType")
@XmlEnum
public enum CabinPressureType {

    @XmlEnumValue("Unpressurized")
    UNPRESSURIZED("Unpressurized"),
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Enhanced")
    ENHANCED("Enhanced");
    private final String value;

    CabinPressureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is a linear scan over the three constants with exact, case-sensitive matching. An
     * unknown text or null throws an IllegalArgumentException carrying the input.
     */
    public static CabinPressureType fromValue(String v) {
        for (CabinPressureType c: CabinPressureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
