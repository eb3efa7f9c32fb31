/*
 * Root element of the cancel request, read and written by JAXB through its fields. Its children
 * come in the fixed order AugmentationPoint, PayloadAttributes, Request. The schema requires only
 * Request. A null field is left out of the output.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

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
@XmlRootElement(name = "Mixvel_OrderCancelRQ")
public class MixvelOrderCancelRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // The schema marks this element required. If it is left null, the marshalled document has no
    // Request element.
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
