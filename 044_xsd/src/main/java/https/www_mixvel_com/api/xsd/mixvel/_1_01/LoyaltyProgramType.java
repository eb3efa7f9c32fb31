package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoyaltyProgramType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramType", propOrder = {
    "carrier"
})
public class LoyaltyProgramType {

    // This element is optional. A null carrier is left out when marshalled, and reading XML
    // without Carrier leaves the field null.
    @XmlElement(name = "Carrier")
    protected CarrierType carrier;

    /**
     * Gets the value of the carrier property.
     */
    public CarrierType getCarrier() {
        return carrier;
    }

    /**
     * Sets the value of the carrier property.
     */
    public void setCarrier(CarrierType value) {
        this.carrier = value;
    }

}
