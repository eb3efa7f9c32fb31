package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * <p>Java class for MixOfferType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixOfferType", propOrder = {
    "mixOfferID",
    "journeyRefID",
    "offerList",
    "totalAmount"
})
public class MixOfferType {

    // Marked required, but JAXB does not validate on its own, so this field stays null when the
    // element is missing unless a schema is set on the unmarshaller.
    @XmlElement(name = "MixOfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mixOfferID;
    // A repeatable element, bound one String per occurrence; the adapter trims and collapses
    // whitespace in each entry.
    @XmlElement(name = "JourneyRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> journeyRefID;
    // Required by the schema; a missing element leaves null unless a schema is set.
    @XmlElement(name = "OfferList", required = true)
    protected OfferListType offerList;
    // Required by the schema; a missing element leaves null unless a schema is set.
    @XmlElement(name = "TotalAmount", required = true)
    protected AmountType totalAmount;

    /**
     * Gets the value of the mixOfferID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMixOfferID() {
        return mixOfferID;
    }

    /**
     * Sets the value of the mixOfferID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMixOfferID(String value) {
        this.mixOfferID = value;
    }

    /**
     * Gets the value of the journeyRefID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the journeyRefID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJourneyRefID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getJourneyRefID() {
        // The list is created on first access, so this never returns null; an empty list writes no
        // JourneyRefID elements.
        if (journeyRefID == null) {
            journeyRefID = new ArrayList<String>();
        }
        return this.journeyRefID;
    }

    /**
     * Gets the value of the offerList property.
     * 
     * @return
     *     possible object is
     *     {@link OfferListType }
     *     
     */
    public OfferListType getOfferList() {
        return offerList;
    }

    /**
     * Sets the value of the offerList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferListType }
     *     
     */
    public void setOfferList(OfferListType value) {
        this.offerList = value;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setTotalAmount(AmountType value) {
        this.totalAmount = value;
    }

}
