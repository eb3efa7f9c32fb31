/*
 * Holds the root element Mixvel_OrderNotifRQ as a JAXB-bound bean. A marshaller writes its three
 * fields as child elements in the propOrder sequence, and an unmarshaller fills them back. Callers
 * create it, for example through the package ObjectFactory. They set the mandatory Request and, if
 * needed, the optional AugmentationPoint and PayloadAttributes, then pass it to JAXB. The class
 * itself checks nothing.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordernotifrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly and bypasses the getters and
 * setters, so any logic added to those methods would not run during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "augmentationPoint",
    "payloadAttributes",
    "request"
})
@XmlRootElement(name = "Mixvel_OrderNotifRQ")
public class MixvelOrderNotifRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    // Setting required to true marks the element as mandatory in the schema, but this class does
    // not stop request from staying null.
    @XmlElement(name = "Request", required = true)
    protected RequestType request;

    /**

     * @return
     *     possible object is
     *     {@link AugmentationPoint }
     *
     */
    public AugmentationPoint getAugmentationPoint() {
        return augmentationPoint;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link AugmentationPoint }
     *
     */
    public void setAugmentationPoint(AugmentationPoint value) {
        this.augmentationPoint = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link IATAPayloadStandardAttributesType }
     *
     */
    public IATAPayloadStandardAttributesType getPayloadAttributes() {
        return payloadAttributes;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link IATAPayloadStandardAttributesType }
     *
     */
    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link RequestType }
     *
     */
    public RequestType getRequest() {
        return request;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link RequestType }
     *
     */
    public void setRequest(RequestType value) {
        this.request = value;
    }

}
