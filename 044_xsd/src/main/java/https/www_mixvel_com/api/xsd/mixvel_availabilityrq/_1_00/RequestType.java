package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PayloadRestrictionsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentParametersRQType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of RequestType.
 * 
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FlightRequest" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}FlightRequestOriginDestinationsCriteriaType"/&gt;
 *         &lt;element name="PayloadRestrictions" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}PayloadRestrictionsType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="ShoppingCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}ShoppingCriteriaType" minOccurs="0"/&gt;
 *         &lt;element name="RichContentParameters" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}RichContentParametersRQType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "flightRequest",
    "payloadRestrictions",
    "shoppingCriteria",
    "richContentParameters"
})
public class RequestType {

    // FlightRequest is the only mandatory child; the rest may be absent.
    @XmlElement(name = "FlightRequest", required = true)
    protected FlightRequestOriginDestinationsCriteriaType flightRequest;
    // Repeats any number of times; an empty or untouched list adds nothing to the output.
    @XmlElement(name = "PayloadRestrictions")
    protected List<PayloadRestrictionsType> payloadRestrictions;
    @XmlElement(name = "ShoppingCriteria")
    protected ShoppingCriteriaType shoppingCriteria;
    @XmlElement(name = "RichContentParameters")
    protected RichContentParametersRQType richContentParameters;

    /**
     * Gets the value of the flightRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FlightRequestOriginDestinationsCriteriaType }
     *     
     */
    public FlightRequestOriginDestinationsCriteriaType getFlightRequest() {
        return flightRequest;
    }

    /**
     * Sets the value of the flightRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlightRequestOriginDestinationsCriteriaType }
     *     
     */
    public void setFlightRequest(FlightRequestOriginDestinationsCriteriaType value) {
        this.flightRequest = value;
    }

    /**
     * Gets the value of the payloadRestrictions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the payloadRestrictions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPayloadRestrictions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PayloadRestrictionsType }
     * 
     * 
     * @return
     *     The value of the payloadRestrictions property.
     */
    public List<PayloadRestrictionsType> getPayloadRestrictions() {
        // Created on first read, so getting the list alone turns the field from null to empty.
        if (payloadRestrictions == null) {
            payloadRestrictions = new ArrayList<PayloadRestrictionsType>();
        }
        // Live list; edits are seen by the marshaller.
        return this.payloadRestrictions;
    }

    /**
     * Gets the value of the shoppingCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link ShoppingCriteriaType }
     *     
     */
    public ShoppingCriteriaType getShoppingCriteria() {
        // Null when the optional element was absent.
        return shoppingCriteria;
    }

    /**
     * Sets the value of the shoppingCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShoppingCriteriaType }
     *     
     */
    public void setShoppingCriteria(ShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }

    /**
     * Gets the value of the richContentParameters property.
     * 
     * @return
     *     possible object is
     *     {@link RichContentParametersRQType }
     *     
     */
    public RichContentParametersRQType getRichContentParameters() {
        // Null when the optional element was absent.
        return richContentParameters;
    }

    /**
     * Sets the value of the richContentParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link RichContentParametersRQType }
     *     
     */
    public void setRichContentParameters(RichContentParametersRQType value) {
        // Stores the reference with no copy.
        this.richContentParameters = value;
    }

}
