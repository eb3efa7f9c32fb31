package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of rules core request.
 *
 * <p>Java class for RulesCoreRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulesCoreRequestType", propOrder = {"offerRequest", "orderRequest", "fareRequest"})
public class RulesCoreRequestType {

    // All three are optional and none excludes the others in this code. Any mix, including none,
    // can be set. They marshal as offer, order, fare.
    @XmlElement(name = "OfferRequest")
    protected OfferRequestType offerRequest;
    @XmlElement(name = "OrderRequest")
    protected OrderRequestType orderRequest;
    @XmlElement(name = "FareRequest")
    protected FareRequestType fareRequest;

    /**
     * Gets the value of the offerRequest property.
     *
     * @return possible object is {@link OfferRequestType }
     */
    public OfferRequestType getOfferRequest() {
        return offerRequest;
    }

    /**
     * Sets the value of the offerRequest property.
     *
     * @param value allowed object is {@link OfferRequestType }
     */
    public void setOfferRequest(OfferRequestType value) {
        this.offerRequest = value;
    }

    /**
     * Gets the value of the orderRequest property.
     *
     * @return possible object is {@link OrderRequestType }
     */
    public OrderRequestType getOrderRequest() {
        return orderRequest;
    }

    /**
     * Sets the value of the orderRequest property.
     *
     * @param value allowed object is {@link OrderRequestType }
     */
    public void setOrderRequest(OrderRequestType value) {
        this.orderRequest = value;
    }

    /**
     * Gets the value of the fareRequest property.
     *
     * @return possible object is {@link FareRequestType }
     */
    public FareRequestType getFareRequest() {
        return fareRequest;
    }

    /**
     * Sets the value of the fareRequest property.
     *
     * @param value allowed object is {@link FareRequestType }
     */
    public void setFareRequest(FareRequestType value) {
        this.fareRequest = value;
    }

}
