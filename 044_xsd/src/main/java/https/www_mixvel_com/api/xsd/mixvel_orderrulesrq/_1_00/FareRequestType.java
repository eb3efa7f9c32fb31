package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of fare request.
 *
 * <p>Java class for FareRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareRequestType",
        propOrder = {"farePax", "flightRequest", "shoppingCriteria", "ticketDocInfo"})
public class FareRequestType {

    // All four children are optional, and each getter returns null when its element was absent.
    // Callers must null-check before navigating deeper, for example
    // getFlightRequest().getOriginDestCriteria().
    @XmlElement(name = "FarePax")
    protected FarePaxType farePax;
    // Marshalled output follows the propOrder of the type, not the field order. Renaming a field
    // without updating propOrder makes the JAXB context fail to build.
    @XmlElement(name = "FlightRequest")
    protected FlightRequestOriginDestinationsCriteriaType flightRequest;
    @XmlElement(name = "ShoppingCriteria")
    protected FareShoppingCriteriaType shoppingCriteria;
    @XmlElement(name = "TicketDocInfo")
    protected TicketDocInfoType ticketDocInfo;

    /**
     * Gets the value of the farePax property.
     *
     * @return possible object is {@link FarePaxType }
     */
    public FarePaxType getFarePax() {
        return farePax;
    }

    /**
     * Sets the value of the farePax property.
     *
     * @param value allowed object is {@link FarePaxType }
     */
    public void setFarePax(FarePaxType value) {
        this.farePax = value;
    }

    /**
     * Gets the value of the flightRequest property.
     *
     * @return possible object is {@link FlightRequestOriginDestinationsCriteriaType }
     */
    public FlightRequestOriginDestinationsCriteriaType getFlightRequest() {
        return flightRequest;
    }

    /**
     * Sets the value of the flightRequest property.
     *
     * @param value allowed object is {@link FlightRequestOriginDestinationsCriteriaType }
     */
    public void setFlightRequest(FlightRequestOriginDestinationsCriteriaType value) {
        this.flightRequest = value;
    }

    /**
     * Gets the value of the shoppingCriteria property.
     *
     * @return possible object is {@link FareShoppingCriteriaType }
     */
    public FareShoppingCriteriaType getShoppingCriteria() {
        return shoppingCriteria;
    }

    /**
     * Sets the value of the shoppingCriteria property.
     *
     * @param value allowed object is {@link FareShoppingCriteriaType }
     */
    public void setShoppingCriteria(FareShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }

    /**
     * Gets the value of the ticketDocInfo property.
     *
     * @return possible object is {@link TicketDocInfoType }
     */
    public TicketDocInfoType getTicketDocInfo() {
        return ticketDocInfo;
    }

    /**
     * Sets the value of the ticketDocInfo property.
     *
     * @param value allowed object is {@link TicketDocInfoType }
     */
    public void setTicketDocInfo(TicketDocInfoType value) {
        this.ticketDocInfo = value;
    }

}
