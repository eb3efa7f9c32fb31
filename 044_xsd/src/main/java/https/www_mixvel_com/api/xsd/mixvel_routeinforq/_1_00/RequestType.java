package https.www_mixvel_com.api.xsd.mixvel_routeinforq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds an offer based or an order based request; both elements are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "offerRequest",
    "orderRequest"
})
public class RequestType {

    // Nothing here makes the two requests exclusive, so both can be set or both can be left null.
    @XmlElement(name = "OfferRequest")
    protected OfferRequestType offerRequest;
    @XmlElement(name = "OrderRequest")
    protected OrderRequestType orderRequest;

    /**
     * Gets the value of the offerRequest property.
     * 
     * @return
     *     possible object is
     *     {@link OfferRequestType }
     *     
     */
    public OfferRequestType getOfferRequest() {
        return offerRequest;
    }

    /**
     * Sets the value of the offerRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferRequestType }
     *     
     */
    public void setOfferRequest(OfferRequestType value) {
        this.offerRequest = value;
    }

    /**
     * Gets the value of the orderRequest property.
     * 
     * @return
     *     possible object is
     *     {@link OrderRequestType }
     *     
     */
    public OrderRequestType getOrderRequest() {
        return orderRequest;
    }

    /**
     * Sets the value of the orderRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderRequestType }
     *     
     */
    public void setOrderRequest(OrderRequestType value) {
        this.orderRequest = value;
    }

}
