/*
 * Forms the body of the offer price request: the required priced offer, then optional response
 * parameters, payment functions and rich content parameters, in that element order. The last two
 * use shared types from the common 1_01 package, while the first two use this package's own
 * classes.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferPaymentProcessingDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RichContentParametersRQType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "pricedOffer",
    "responseParameters",
    "paymentFunctions",
    "richContentParameters"
})
public class RequestType {

    @XmlElement(name = "PricedOffer", required = true)
    protected PricedOfferType pricedOffer;
    // Declared with this package's subclass, so pricing, subsidy quota and single-ticket options
    // can be sent along with the inherited settings.
    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersRequestType responseParameters;
    @XmlElement(name = "PaymentFunctions")
    protected OfferPaymentProcessingDetailsType paymentFunctions;
    @XmlElement(name = "RichContentParameters")
    protected RichContentParametersRQType richContentParameters;

    
    public PricedOfferType getPricedOffer() {
        return pricedOffer;
    }

     
    public void setPricedOffer(PricedOfferType value) {
        this.pricedOffer = value;
    }

     
    public ResponseParametersRequestType getResponseParameters() {
        return responseParameters;
    }

     
    public void setResponseParameters(ResponseParametersRequestType value) {
        this.responseParameters = value;
    }

     
    public OfferPaymentProcessingDetailsType getPaymentFunctions() {
        return paymentFunctions;
    }

    
    
    
    
    
    
    
    // Plain assignment; passing null leaves PaymentFunctions out of the written XML.
    public void setPaymentFunctions(OfferPaymentProcessingDetailsType value) {
        this.paymentFunctions = value;
    }

     
    public RichContentParametersRQType getRichContentParameters() {
        return richContentParameters;
    }

    
    
    
    
    
    
    
    // Works like the payment functions: a null value means the element is left out.
    public void setRichContentParameters(RichContentParametersRQType value) {
        this.richContentParameters = value;
    }

}
