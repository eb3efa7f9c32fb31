package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of shopping criteria.
 *
 * <p>Java class for FareShoppingCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareShoppingCriteriaType", propOrder = {"carrierCriteria", "flightCriteria"})
public class FareShoppingCriteriaType {

    // CarrierCriteria must come before FlightCriteria in the XML, as propOrder fixes. Only
    // CarrierCriteria is marked required.
    @XmlElement(name = "CarrierCriteria", required = true)
    protected FareCarrierCriteriaType carrierCriteria;
    // Optional element. When it is present, its RBD child is required.
    @XmlElement(name = "FlightCriteria")
    protected FlightCriteriaType flightCriteria;

    /**
     * Gets the value of the carrierCriteria property.
     *
     * @return possible object is {@link FareCarrierCriteriaType }
     */
    public FareCarrierCriteriaType getCarrierCriteria() {
        return carrierCriteria;
    }

    /**
     * Sets the value of the carrierCriteria property.
     *
     * @param value allowed object is {@link FareCarrierCriteriaType }
     */
    public void setCarrierCriteria(FareCarrierCriteriaType value) {
        this.carrierCriteria = value;
    }

    /**
     * Gets the value of the flightCriteria property.
     *
     * @return possible object is {@link FlightCriteriaType }
     */
    public FlightCriteriaType getFlightCriteria() {
        return flightCriteria;
    }

    /**
     * Sets the value of the flightCriteria property.
     *
     * @param value allowed object is {@link FlightCriteriaType }
     */
    public void setFlightCriteria(FlightCriteriaType value) {
        this.flightCriteria = value;
    }

}
