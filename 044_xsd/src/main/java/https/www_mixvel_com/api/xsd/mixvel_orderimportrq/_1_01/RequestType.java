package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "externalOrderRequest",
    "externalTicketRequest"
})
public class RequestType {

    // Both children are optional in this binding; nothing here stops both being set or both being
    // null, so callers must decide which one applies.
    @XmlElement(name = "ExternalOrderRequest")
    protected ExternalOrderRequestType externalOrderRequest;
    // Written after ExternalOrderRequest when both are set.
    @XmlElement(name = "ExternalTicketRequest")
    protected ExternalTicketRequestType externalTicketRequest;

    /**
     * Gets the value of the externalOrderRequest property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalOrderRequestType }
     *     
     */
    public ExternalOrderRequestType getExternalOrderRequest() {
        return externalOrderRequest;
    }

    /**
     * Sets the value of the externalOrderRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalOrderRequestType }
     *     
     */
    public void setExternalOrderRequest(ExternalOrderRequestType value) {
        this.externalOrderRequest = value;
    }

    /**
     * Gets the value of the externalTicketRequest property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalTicketRequestType }
     *     
     */
    public ExternalTicketRequestType getExternalTicketRequest() {
        return externalTicketRequest;
    }

    /**
     * Sets the value of the externalTicketRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalTicketRequestType }
     *     
     */
    public void setExternalTicketRequest(ExternalTicketRequestType value) {
        this.externalTicketRequest = value;
    }

}
