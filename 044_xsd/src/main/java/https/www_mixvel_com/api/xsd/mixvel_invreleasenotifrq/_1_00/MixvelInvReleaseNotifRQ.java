/*
 * Binds the Mixvel_InvReleaseNotifRQ root element to a Java object. It holds an optional
 * augmentation point, optional payload attributes and the request body, written in that element
 * order. JAXB reads and writes the fields directly, so the accessors exist only for application
 * code and do no checking.
 */
package https.www_mixvel_com.api.xsd.mixvel_invreleasenotifrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the fields and ignores the getters and setters, so the names in
 * propOrder must match the field names exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "augmentationPoint",
    "payloadAttributes",
    "request"
})
@XmlRootElement(name = "Mixvel_InvReleaseNotifRQ")
public class MixvelInvReleaseNotifRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // The schema marks this element required, but nothing here checks that, and a null request
    // simply stays null.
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
