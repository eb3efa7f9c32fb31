package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeckCodeType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="DeckCodeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="Upper"/>
 *     &lt;enumeration value="Main"/>
 *     &lt;enumeration value="Lower"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "DeckCodeType")
@XmlEnum
public enum DeckCodeType {

    /**
     * Match is on the exact XML text, so "UPPER" or "upper" does not map to this constant.
     */
    @XmlEnumValue("Upper")
    UPPER("Upper"),
    @XmlEnumValue("Main")
    MAIN("Main"),
    @XmlEnumValue("Lower")
    LOWER("Lower");
    private final String value;

    DeckCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over three constants; case and whitespace must match exactly.
     */
    public static DeckCodeType fromValue(String v) {
        for (DeckCodeType c: DeckCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null or unknown input throws rather than returning null.
        throw new IllegalArgumentException(v);
    }

}
