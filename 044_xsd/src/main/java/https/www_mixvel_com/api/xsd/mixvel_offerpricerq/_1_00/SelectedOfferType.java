package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p> Java class for SelectedOfferType complex type.
 * <p>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SelectedOfferType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OfferRefID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferType", propOrder = {"offerRefID"})
public class SelectedOfferType {

    // CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to one
    // space on unmarshal. So "  AB   12 " is read as "AB 12", and any lookup by this id must
    // compare against the collapsed form.
    @XmlElement(name = "OfferRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String offerRefID;

    /**
     * Gets the value of the offerRefID property.
     *
     * @return possible object is {@link String }
     */
    public String getOfferRefID() {
        // Returns null when the element was absent, because required="true" is not enforced unless
        // schema validation is switched on for the unmarshaller.
        return offerRefID;
    }

    /**
     * Sets the value of the offerRefID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOfferRefID(String value) {
        // The setter stores the value as given. A null value omits the element on marshal even
        // though the schema requires it.
        this.offerRefID = value;
    }

}
