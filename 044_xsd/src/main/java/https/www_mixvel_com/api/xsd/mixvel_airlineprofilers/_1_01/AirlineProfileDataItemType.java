package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration of FlightRule Data Profile for operating a carrier-specific flight route Element is introduced to utilize for returning the array of Airline Profiles mathed against the request criteria.
 * 
 * <p>Java class for AirlineProfileDataItemType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileDataItemType", propOrder = {
    "airlineProfileDateInformation",
    "carrierFlightNumberText",
    "direction",
    "offerDestPoint",
    "offerIntermediatePoint",
    "offerOriginPoint",
    "travelWithin"
})
public class AirlineProfileDataItemType {

    // The XML element order comes from propOrder on the class, not from the order of these fields,
    // so the origin and destination fields sit in a different order here than they do on the wire.
    @XmlElement(name = "AirlineProfileDateInformation")
    protected AirlineProfileDateInformationType airlineProfileDateInformation;
    // No element here has required set, so unmarshalling leaves any absent element null, and every
    // getter except the list one can return null.
    @XmlElement(name = "CarrierFlightNumberText")
    protected String carrierFlightNumberText;
    @XmlElement(name = "Direction")
    protected DirectionTypeEnum direction;
    @XmlElement(name = "OfferOriginPoint")
    protected GeographicFilterCriteriaType offerOriginPoint;
    @XmlElement(name = "OfferDestPoint")
    protected GeographicFilterCriteriaType offerDestPoint;
    // The list getter creates this field lazily, so it stays null until a caller or the
    // unmarshaller first asks for it.
    @XmlElement(name = "OfferIntermediatePoint")
    protected List<GeographicFilterCriteriaType> offerIntermediatePoint;
    @XmlElement(name = "TravelWithin")
    protected GeographicFilterCriteriaType travelWithin;

    /**
     * Gets the value of the airlineProfileDateInformation property.
     * 
     * @return
     *     possible object is
     *     {@link AirlineProfileDateInformationType }
     *     
     */
    public AirlineProfileDateInformationType getAirlineProfileDateInformation() {
        return airlineProfileDateInformation;
    }

    /**
     * Sets the value of the airlineProfileDateInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link AirlineProfileDateInformationType }
     *     
     */
    public void setAirlineProfileDateInformation(AirlineProfileDateInformationType value) {
        this.airlineProfileDateInformation = value;
    }

    /**
     * Gets the value of the carrierFlightNumberText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierFlightNumberText() {
        return carrierFlightNumberText;
    }

    /**
     * Sets the value of the carrierFlightNumberText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierFlightNumberText(String value) {
        this.carrierFlightNumberText = value;
    }

    /**
     * Gets the value of the direction property.
     * 
     * @return
     *     possible object is
     *     {@link DirectionTypeEnum }
     *     
     */
    public DirectionTypeEnum getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *     allowed object is
     *     {@link DirectionTypeEnum }
     *     
     */
    public void setDirection(DirectionTypeEnum value) {
        this.direction = value;
    }

    /**
     * Gets the value of the offerOriginPoint property.
     * 
     * @return
     *     possible object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public GeographicFilterCriteriaType getOfferOriginPoint() {
        return offerOriginPoint;
    }

    /**
     * Sets the value of the offerOriginPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public void setOfferOriginPoint(GeographicFilterCriteriaType value) {
        this.offerOriginPoint = value;
    }

    /**
     * Gets the value of the offerDestPoint property.
     * 
     * @return
     *     possible object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public GeographicFilterCriteriaType getOfferDestPoint() {
        return offerDestPoint;
    }

    /**
     * Sets the value of the offerDestPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public void setOfferDestPoint(GeographicFilterCriteriaType value) {
        this.offerDestPoint = value;
    }

    /**
     * Gets the value of the offerIntermediatePoint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offerIntermediatePoint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOfferIntermediatePoint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GeographicFilterCriteriaType }
     * 
     * 
     */
    public List<GeographicFilterCriteriaType> getOfferIntermediatePoint() {
        // Creating the list on first access means callers never get null back, and an empty item
        // looks the same whether the element was missing or was never filled in.
        if (offerIntermediatePoint == null) {
            offerIntermediatePoint = new ArrayList<GeographicFilterCriteriaType>();
        }
        // The live field is returned, so adding to or clearing this list changes what is
        // marshalled.
        return this.offerIntermediatePoint;
    }

    /**
     * Gets the value of the travelWithin property.
     * 
     * @return
     *     possible object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public GeographicFilterCriteriaType getTravelWithin() {
        return travelWithin;
    }

    /**
     * Sets the value of the travelWithin property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeographicFilterCriteriaType }
     *     
     */
    public void setTravelWithin(GeographicFilterCriteriaType value) {
        this.travelWithin = value;
    }

}
