/*
 * Root JAXB element Mixvel_OrderReshopRQ: unmarshalling a document fills the three fields, and
 * marshalling writes them back in propOrder order (AugmentationPoint, PayloadAttributes, then
 * Request). The class has no logic of its own. The nested RequestType holds the order reference
 * and the change to reshop, and the two optional parts are typed in the shared 1_01 package.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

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
@XmlRootElement(name = "Mixvel_OrderReshopRQ")
public class MixvelOrderReshopRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // Only Request is marked required; the two fields above may stay null, and JAXB then leaves
    // them out when marshalling.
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
