/*
 * Serves as the root object of the order reshop response. JAXB maps the root element to this
 * class, then fills an error block, a response body, an augmentation point and payload attributes
 * from the child elements, in that order. All four are optional and independent here; nothing ties
 * the error and the response together, so either, both or neither may be null after unmarshal.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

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
@XmlRootElement(name = "Mixvel_OrderReshopRS")
public class MixvelOrderReshopRS {

    @XmlElement(name = "Error")
    protected ErrorType error;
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
