package https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for InventoryGuaranteeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InventoryGuaranteeType", propOrder = {
    "offerID",
    "inventoryGuaranteeID",
    "inventoryGuaranteeTimeLimitDateTime"
})
public class InventoryGuaranteeType {

    // Whitespace in the ID is collapsed on unmarshal, so IDs compared after parsing can differ
    // from the raw text.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerID;
    // Required by the schema, but it can still be null after unmarshalling a message without it.
    @XmlElement(name = "InventoryGuaranteeID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String inventoryGuaranteeID;
    // The dateTime may carry a zone offset or none; XMLGregorianCalendar keeps whichever the XML
    // gave, so compare with that in mind.
    @XmlElement(name = "InventoryGuaranteeTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar inventoryGuaranteeTimeLimitDateTime;

    /**
     * Gets the value of the offerID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferID() {
        return offerID;
    }

    /**
     * Sets the value of the offerID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferID(String value) {
        this.offerID = value;
    }

    /**
     * Gets the value of the inventoryGuaranteeID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInventoryGuaranteeID() {
        return inventoryGuaranteeID;
    }

    /**
     * Sets the value of the inventoryGuaranteeID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInventoryGuaranteeID(String value) {
        this.inventoryGuaranteeID = value;
    }

    /**
     * Gets the value of the inventoryGuaranteeTimeLimitDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getInventoryGuaranteeTimeLimitDateTime() {
        // Returns the mutable calendar itself, so changing it changes this object.
        return inventoryGuaranteeTimeLimitDateTime;
    }

    /**
     * Sets the value of the inventoryGuaranteeTimeLimitDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setInventoryGuaranteeTimeLimitDateTime(XMLGregorianCalendar value) {
        this.inventoryGuaranteeTimeLimitDateTime = value;
    }

}
