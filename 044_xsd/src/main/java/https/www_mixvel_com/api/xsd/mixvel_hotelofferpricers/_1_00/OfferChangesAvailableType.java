package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OfferChangesAvailableType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferChangesAvailableType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OfferChange" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferChangesAvailableType", propOrder = {
    "offerChange"
})
public class OfferChangesAvailableType {

    // The schema requires one or more entries; an empty list breaks that rule and is caught only
    // by schema validation.
    @XmlElement(name = "OfferChange", required = true)
    protected List<String> offerChange;

    /**
     * Gets the value of the offerChange property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offerChange property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOfferChange().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getOfferChange() {
        // Created on first access, so the getter never returns null.
        if (offerChange == null) {
            // Mutable list shared with this object; entries added here are marshalled.
            offerChange = new ArrayList<String>();
        }
        // Returns the live list, not a copy.
        return this.offerChange;
    }

}
