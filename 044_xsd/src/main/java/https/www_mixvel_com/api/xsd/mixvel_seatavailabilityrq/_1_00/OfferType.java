package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrq._1_00;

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
 * <p>Java class for OfferType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="OfferType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OfferID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="PaxSegmentFilter" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRQ/1_00}PaxSegmentFilterType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", propOrder = {
    "offerID",
    "paxSegmentFilter"
})
public class OfferType {

    // CollapsedStringAdapter trims the ends and folds inner whitespace runs to one space on
    // unmarshal, matching the xs:token type.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    // Stays null until first read through the getter, so an offer with no filters writes no
    // PaxSegmentFilter elements.
    @XmlElement(name = "PaxSegmentFilter")
    protected List<PaxSegmentFilterType> paxSegmentFilter;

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
     * Gets the value of the paxSegmentFilter property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paxSegmentFilter property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPaxSegmentFilter().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PaxSegmentFilterType }
     *
     *
     */
    public List<PaxSegmentFilterType> getPaxSegmentFilter() {
        // Lazy creation means the getter never returns null; an empty list and a never-touched
        // list marshal the same way.
        if (paxSegmentFilter == null) {
            paxSegmentFilter = new ArrayList<PaxSegmentFilterType>();
        }
        return this.paxSegmentFilter;
    }

}
