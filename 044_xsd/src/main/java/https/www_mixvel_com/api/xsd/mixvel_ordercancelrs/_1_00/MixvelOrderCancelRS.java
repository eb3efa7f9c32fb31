/*
 * Root element of the cancel response, read and written by JAXB through its fields. The children
 * come in the order Error, Response, AugmentationPoint, PayloadAttributes. None of them is
 * required, so every getter may return null. The class does not make Error and Response exclusive,
 * so both, either or neither may be present.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ErrorType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "response",
    "augmentationPoint",
    "payloadAttributes"
})
@XmlRootElement(name = "Mixvel_OrderCancelRS")
public class MixvelOrderCancelRS {

    // Null when the document has no Error element. Callers check it alongside Response to learn
    // the outcome.
    @XmlElement(name = "Error")
    protected ErrorType error;
    // Holds the order reference and warnings, or null when no Response element was read.
    @XmlElement(name = "Response")
    protected ResponseType response;
    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;

    
    public ErrorType getError() {
        return error;
    }

    
    public void setError(ErrorType value) {
        this.error = value;
    }

    
    public ResponseType getResponse() {
        return response;
    }

    
    public void setResponse(ResponseType value) {
        this.response = value;
    }

    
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

}
