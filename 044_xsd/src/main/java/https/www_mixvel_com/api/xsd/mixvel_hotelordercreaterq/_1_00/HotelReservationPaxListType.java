package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelReservationPaxListType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="HotelReservationPaxListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Pax" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelReservationPaxType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelReservationPaxListType", propOrder = {
    "pax"
})
public class HotelReservationPaxListType {

    // The schema requires at least one Pax, but an empty list is allowed in memory and marshals to
    // no Pax elements at all.
    @XmlElement(name = "Pax", required = true)
    protected List<HotelReservationPaxType> pax;

    /**
     * Gets the value of the pax property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pax property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * </p>
     * <pre>
     *    getPax().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HotelReservationPaxType }
     * 
     * 
     */
    public List<HotelReservationPaxType> getPax() {
        // Lazily creates the list so callers never get null and can add to it directly; this is
        // why there is no setter.
        if (pax == null) {
            pax = new ArrayList<HotelReservationPaxType>();
        }
        // Returns the live list: changes made by the caller change this object.
        return this.pax;
    }

}
