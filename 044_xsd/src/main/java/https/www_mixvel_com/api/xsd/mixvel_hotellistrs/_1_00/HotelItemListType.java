package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Список отелей с минимальными ценами
 * 
 * <p>Java class for HotelItemListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HotelItemListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}Hotel" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelItemListType", propOrder = {
    "hotel"
})
public class HotelItemListType {

    // Only one Hotel element name is mapped here, and each item is a HotelItemType holding hotel
    // references and provider prices, not full hotel details.
    @XmlElement(name = "Hotel")
    protected List<HotelItemType> hotel;

    /**
     * Gets the value of the hotel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hotel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHotel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HotelItemType }
     * 
     * 
     */
    public List<HotelItemType> getHotel() {
        // Lazy creation means the getter never returns null. An absent or empty Hotels element
        // reads as an empty list.
        if (hotel == null) {
            // Calling the getter on an object that had no list creates one. Changes made through
            // the returned list are stored in this object.
            hotel = new ArrayList<HotelItemType>();
        }
        // Returns the live field, not a copy, so callers' changes show up when the object is
        // marshalled.
        return this.hotel;
    }

}
