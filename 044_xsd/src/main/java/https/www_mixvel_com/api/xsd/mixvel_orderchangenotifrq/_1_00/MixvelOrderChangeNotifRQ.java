/*
 * Binds the Mixvel_OrderChangeNotifRQ root element to a Java object through JAXB. Unmarshalling
 * fills the four fields directly, and marshalling writes back the non-null fields in the propOrder
 * sequence. The getters and setters only read and replace references. Nothing is validated or
 * copied, so callers share the nested objects they pass in.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangenotifrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.NotifType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PartyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields themselves. Any logic added to these
 * accessors would be bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "augmentationPoint",
        "notification",
        "party",
        "payloadAttributes"
})
@XmlRootElement(name = "Mixvel_OrderChangeNotifRQ")
public class MixvelOrderChangeNotifRQ {

    @XmlElement(name = "AugmentationPoint")
    protected AugmentationPoint augmentationPoint;
    // Notification is marked required for the schema. A null here is still accepted by the setter,
    // and by marshalling unless schema validation is switched on; the element is then simply left
    // out.
    @XmlElement(name = "Notification", required = true)
    protected NotifType notification;
    @XmlElement(name = "Party")
    protected PartyType party;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;


    public AugmentationPoint getAugmentationPoint() {
        return augmentationPoint;
    }


    public void setAugmentationPoint(AugmentationPoint value) {
        this.augmentationPoint = value;
    }


    public NotifType getNotification() {
        return notification;
    }


    public void setNotification(NotifType value) {
        this.notification = value;
    }


    public PartyType getParty() {
        return party;
    }


    public void setParty(PartyType value) {
        this.party = value;
    }


    public IATAPayloadStandardAttributesType getPayloadAttributes() {
        return payloadAttributes;
    }


    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

}
