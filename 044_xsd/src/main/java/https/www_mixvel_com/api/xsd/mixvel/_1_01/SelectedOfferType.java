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
 * <p>Java class for SelectedOfferType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SelectedOfferType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OfferRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element name="SelectedExtraSeat" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}SelectedExtraSeatType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="SelectedOfferItem" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}SelectedOfferItemType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferType", propOrder = {
    "offerRefID",
    "selectedExtraSeat",
    "selectedOfferItem"
})
public class SelectedOfferType {

    // OfferRefID is a token, so whitespace is collapsed.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerRefID;
    // The propOrder puts SelectedExtraSeat before SelectedOfferItem. Swapping them would break the
    // schema sequence.
    @XmlElement(name = "SelectedExtraSeat")
    protected List<SelectedExtraSeatType> selectedExtraSeat;
    // The schema needs at least one offer item, but an empty list still marshals silently.
    @XmlElement(name = "SelectedOfferItem", required = true)
    protected List<SelectedOfferItemType> selectedOfferItem;

    /**
     * Gets the value of the offerRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferRefID() {
        return offerRefID;
    }

    /**
     * Sets the value of the offerRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }

    /**
     * Gets the value of the selectedExtraSeat property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the selectedExtraSeat property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSelectedExtraSeat().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SelectedExtraSeatType }
     * 
     * 
     */
    public List<SelectedExtraSeatType> getSelectedExtraSeat() {
        // The list is created lazily and the live list is returned.
        if (selectedExtraSeat == null) {
            selectedExtraSeat = new ArrayList<SelectedExtraSeatType>();
        }
        return this.selectedExtraSeat;
    }

    /**
     * Gets the value of the selectedOfferItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the selectedOfferItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSelectedOfferItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SelectedOfferItemType }
     * 
     * 
     */
    public List<SelectedOfferItemType> getSelectedOfferItem() {
        // The list is created lazily and the live list is returned. An empty list still gives an
        // invalid document.
        if (selectedOfferItem == null) {
            selectedOfferItem = new ArrayList<SelectedOfferItemType>();
        }
        return this.selectedOfferItem;
    }

}
