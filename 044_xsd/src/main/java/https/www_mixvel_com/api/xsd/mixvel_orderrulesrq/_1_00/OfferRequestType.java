package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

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
 * Details of offer(s) request.
 *
 * <p>Java class for OfferRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferRequestType", propOrder = {"offerID", "offerItem"})
public class OfferRequestType {

    // The offer ID is bound as an xs:token and collapsed on read, so "A  B" becomes "A B". It is
    // required by the schema.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    // This is a repeated element with no setter. The list is created lazily by the getter, and
    // items are marshalled in list order.
    @XmlElement(name = "OfferItem")
    protected List<OfferItemType> offerItem;

    /**
     * Gets the value of the offerID property.
     *
     * @return possible object is {@link String }
     */
    public String getOfferID() {
        return offerID;
    }

    /**
     * Sets the value of the offerID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOfferID(String value) {
        this.offerID = value;
    }

    /**
     * Gets the value of the offerItem property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This
     * is why there is not a <CODE>set</CODE> method for the offerItem property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOfferItem().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OfferItemType }
     */
    public List<OfferItemType> getOfferItem() {
        // The list is created on first access, so this getter never returns null. Calling it on a
        // fresh object makes an empty list, and an empty list writes no OfferItem elements.
        if (offerItem == null) {
            offerItem = new ArrayList<OfferItemType>();
        }
        return this.offerItem;
    }

}
