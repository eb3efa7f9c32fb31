package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Order" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRQ/1_00}OrderType" minOccurs="0"/>
 *         &lt;element name="Offer" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRQ/1_00}OfferType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ResponseParameters" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ResponseParametersRequestType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "order",
    "offer",
    "responseParameters"
})
public class RequestType {

    // Optional; the schema allows an order, offers, both, or neither, and this class does not
    // choose among them.
    @XmlElement(name = "Order")
    protected OrderType order;
    // One Offer element is written per list entry, in list order.
    @XmlElement(name = "Offer")
    protected List<OfferType> offer;
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRequestType responseParameters;

    /**
     * Gets the value of the order property.
     *
     * @return
     *     possible object is
     *     {@link OrderType }
     *
     */
    public OrderType getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     *
     * @param value
     *     allowed object is
     *     {@link OrderType }
     *
     */
    public void setOrder(OrderType value) {
        this.order = value;
    }

    /**
     * Gets the value of the offer property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offer property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOffer().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OfferType }
     *
     *
     */
    public List<OfferType> getOffer() {
        // Never returns null; a new empty list is stored on first call and returned on later
        // calls.
        if (offer == null) {
            offer = new ArrayList<OfferType>();
        }
        return this.offer;
    }

    /**
     * Gets the value of the responseParameters property.
     *
     * @return
     *     possible object is
     *     {@link ResponseParametersRequestType }
     *
     */
    public ResponseParametersRequestType getResponseParameters() {
        return responseParameters;
    }

    /**
     * Sets the value of the responseParameters property.
     *
     * @param value
     *     allowed object is
     *     {@link ResponseParametersRequestType }
     *
     */
    public void setResponseParameters(ResponseParametersRequestType value) {
        this.responseParameters = value;
    }

}
