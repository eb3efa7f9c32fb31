package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PartyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyType", propOrder = {
    "sender"
})
public class PartyType {

    // Sender is the only child and is required by the schema, but a null sender is accepted here
    // without any check.
    @XmlElement(name = "Sender", required = true)
    protected SenderType sender;

    /**
     * Gets the value of the sender property.
     */
    public SenderType getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     */
    public void setSender(SenderType value) {
        this.sender = value;
    }

}
