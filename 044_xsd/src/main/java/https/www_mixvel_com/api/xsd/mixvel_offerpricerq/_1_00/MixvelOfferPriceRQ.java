/*
 * Binds the Mixvel_OfferPriceRQ root element: an optional augmentation point and optional payload
 * attributes, then the required request body, in that fixed element order. The empty type name
 * makes the structure anonymous, so it exists only under this root element. The accessors are
 * plain field reads and writes with no checks.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "augmentationPoint",
    "payloadAttributes",
    "request"
})
@XmlRootElement(name = "Mixvel_OfferPriceRQ")
public class MixvelOfferPriceRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // This RequestType is the class in this package, not the class of the same name in the release
    // notification package.
    @XmlElement(name = "Request", required = true)
    protected RequestType request;

    
    public AugmentationPoint getAugmentationPoint() {
        return augmentationPoint;
    }

    
    public void setAugmentationPoint(AugmentationPoint value) {
        this.augmentationPoint = value;
    }

     
    public IATAPayloadStandardAttributesType getPayloadAttributes() {
        return payloadAttributes;
    }

    
    
    
    
    
    
    
    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

    
    public RequestType getRequest() {
        return request;
    }

    
    
    
    
    
    
    
    public void setRequest(RequestType value) {
        this.request = value;
    }

}
