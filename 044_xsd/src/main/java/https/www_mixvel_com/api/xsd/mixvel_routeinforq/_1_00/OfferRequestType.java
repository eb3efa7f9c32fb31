package https.www_mixvel_com.api.xsd.mixvel_routeinforq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OfferRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferRequestType", propOrder = {
    "offerID",
    "offerItemID"
})
public class OfferRequestType {

    // OfferID is single and required. OfferItemID may be absent or repeat, and each entry is
    // collapsed separately.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;

    @XmlElement(name = "OfferItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> offerItemID;

    /**
     * Gets the value of the offerID property.
     */
    public String getOfferID() {
        return offerID;
    }

    /**
     * Sets the value of the offerID property.
     */
    public void setOfferID(String value) {
        this.offerID = value;
    }

    /**
     * Gets the value of the offerItemID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getOfferItemID() {
        // When no OfferItemID is read the field stays null, and this getter supplies an empty list
        // so callers need no null check.
        if (offerItemID == null) {
            offerItemID = new ArrayList<String>();
        }
        return this.offerItemID;
    }

}
