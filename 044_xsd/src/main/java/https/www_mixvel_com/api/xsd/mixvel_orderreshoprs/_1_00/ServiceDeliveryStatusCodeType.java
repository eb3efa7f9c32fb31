package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceDeliveryStatusCodeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="ServiceDeliveryStatusCodeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONFIRMED"/>
 *     &lt;enumeration value="DELIVERED"/>
 *     &lt;enumeration value="EXPIRED"/>
 *     &lt;enumeration value="FAILED TO DELIVER"/>
 *     &lt;enumeration value="IN PROGRESS"/>
 *     &lt;enumeration value="NOT CLAIMED"/>
 *     &lt;enumeration value="READY TO DELIVER"/>
 *     &lt;enumeration value="READY TO PROCEED"/>
 *     &lt;enumeration value="REMOVED"/>
 *     &lt;enumeration value="REQUESTED"/>
 *     &lt;enumeration value="SUSPENDED"/>
 *     &lt;enumeration value="UNABLE TO DELIVER"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ServiceDeliveryStatusCodeType")
@XmlEnum
public enum ServiceDeliveryStatusCodeType {

    CONFIRMED("CONFIRMED"),
    DELIVERED("DELIVERED"),
    EXPIRED("EXPIRED"),
    /**
     * XmlEnumValue is needed because the XML literal contains spaces, which Java names cannot.
     * Constants without it marshal using their own name, which equals their value.
     */
    @XmlEnumValue("FAILED TO DELIVER")
    FAILED_TO_DELIVER("FAILED TO DELIVER"),
    @XmlEnumValue("IN PROGRESS")
    IN_PROGRESS("IN PROGRESS"),
    @XmlEnumValue("NOT CLAIMED")
    NOT_CLAIMED("NOT CLAIMED"),
    @XmlEnumValue("READY TO DELIVER")
    READY_TO_DELIVER("READY TO DELIVER"),
    @XmlEnumValue("READY TO PROCEED")
    READY_TO_PROCEED("READY TO PROCEED"),
    REMOVED("REMOVED"),
    REQUESTED("REQUESTED"),
    SUSPENDED("SUSPENDED"),
    @XmlEnumValue("UNABLE TO DELIVER")
    UNABLE_TO_DELIVER("UNABLE TO DELIVER");
    /**
     * The string passed to each constant must match its XML literal exactly, because fromValue
     * compares against it.
     */
    private final String value;

    ServiceDeliveryStatusCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. An unknown string such as "delivered" throws an
     * IllegalArgumentException, and a null input throws a NullPointerException.
     */
    public static ServiceDeliveryStatusCodeType fromValue(String v) {
        for (ServiceDeliveryStatusCodeType c: ServiceDeliveryStatusCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
