package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Passenger details (grouped).
 *
 * <p>Java class for FarePaxType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FarePaxType", propOrder = {"ptc"})
public class FarePaxType {

    // The PTC value has no whitespace adapter, so it is compared and stored exactly as read. It
    // stays null when the element is absent.
    @XmlElement(name = "PTC")
    protected String ptc;

    /**
     * Gets the value of the ptc property.
     *
     * @return possible object is {@link String }
     */
    public String getPTC() {
        return ptc;
    }

    /**
     * Sets the value of the ptc property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPTC(String value) {
        this.ptc = value;
    }

}
