package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of data based on marketing carrier (fare service).
 *
 * <p>Java class for FareCarrierCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareCarrierCriteriaType", propOrder = {"carrier"})
public class FareCarrierCriteriaType {

    // Required in the schema, yet nothing in the setter stops null. A null carrier leaves the
    // Carrier element out of the output.
    @XmlElement(name = "Carrier", required = true)
    protected FareCarrierFlightType carrier;

    /**
     * Gets the value of the carrier property.
     *
     * @return possible object is {@link FareCarrierFlightType }
     */
    public FareCarrierFlightType getCarrier() {
        return carrier;
    }

    /**
     * Sets the value of the carrier property.
     *
     * @param value allowed object is {@link FareCarrierFlightType }
     */
    public void setCarrier(FareCarrierFlightType value) {
        this.carrier = value;
    }

}
