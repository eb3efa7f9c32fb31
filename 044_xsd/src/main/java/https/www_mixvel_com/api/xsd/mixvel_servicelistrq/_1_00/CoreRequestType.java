package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Core request.
 *
 * <p>Java class for CoreRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoreRequestType", propOrder = {
    "offerRequest",
    "orderRequest",
    "noContext"
})
public class CoreRequestType {

    // The three fields are independent nullable elements; nothing in this class keeps more than
    // one from being set at the same time.
    @XmlElement(name = "OfferRequest")
    protected OfferRequestType offerRequest;
    @XmlElement(name = "OrderRequest")
    protected OrderRequestType orderRequest;
    // NoContext requires its own ServiceRequest but may leave Paxs absent.
    @XmlElement(name = "NoContext")
    protected NoContextType noContext;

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

    /**
     * Gets the value of the noContext property.
     *
     * @return
     *     possible object is
     *     {@link NoContextType }
     *
     */
    public NoContextType getNoContext() {
        return noContext;
    }

    /**
     * Sets the value of the noContext property.
     *
     * @param value
     *     allowed object is
     *     {@link NoContextType }
     *
     */
    public void setNoContext(NoContextType value) {
        this.noContext = value;
    }

}
