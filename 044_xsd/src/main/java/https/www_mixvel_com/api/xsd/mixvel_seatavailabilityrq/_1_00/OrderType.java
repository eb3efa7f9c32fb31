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
 * <p>Java class for OrderType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="OrderType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrderID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="PaxSegmentFilter" type="{https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRQ/1_00}PaxSegmentFilterType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderType", propOrder = {
    "orderID",
    "paxSegmentFilter"
})
public class OrderType {

    // Same token collapsing as OfferID: surrounding and repeated whitespace in the order ID is
    // normalised on read.
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;
    // Filters here have the same shape as those on an offer; the same PaxSegmentFilterType is
    // shared by both.
    @XmlElement(name = "PaxSegmentFilter")
    protected List<PaxSegmentFilterType> paxSegmentFilter;

    /**
     * Gets the value of the orderID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * Sets the value of the orderID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrderID(String value) {
        this.orderID = value;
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
        // Creates the list on first access so callers can add directly; there is no setter to
        // replace it.
        if (paxSegmentFilter == null) {
            paxSegmentFilter = new ArrayList<PaxSegmentFilterType>();
        }
        return this.paxSegmentFilter;
    }

}
