package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for TermsListType complex type.
 * <p>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="TermsListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Term" type="{https://www.mixvel.com/API/XSD/Mixvel_OfferPriceRS/1_00}TermType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TermsListType", propOrder = {
        "term"
})
public class TermsListType {

    // The schema requires at least one Term, but JAXB only enforces that under validation. An
    // empty list marshals to an empty TermsList.
    @XmlElement(name = "Term", required = true)
    protected List<TermType> term;

    /**
     * Gets the value of the term property.
     * <p>
     * <p> This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the term property.
     * <p>
     * <p> For example, to add a new item, do as follows:
     * <pre>
     *    getTerm().add(newItem);
     * </pre>
     * <p> Objects of the following type(s) are allowed
     * in the list {@link TermType }
     */
    public List<TermType> getTerm() {
        // The list is created lazily, so the getter never returns null.
        if (term == null) {
            term = new ArrayList<>();
        }
        // Returns the live list. Adding to it changes what is marshalled.
        return this.term;
    }

}
