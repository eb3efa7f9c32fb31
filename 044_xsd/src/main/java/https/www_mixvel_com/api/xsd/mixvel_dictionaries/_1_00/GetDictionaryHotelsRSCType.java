package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDictionaryHotelsRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryHotelsRSCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType"&gt;
 *       &lt;sequence maxOccurs="unbounded"&gt;
 *         &lt;element name="Hotel" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}HotelCType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryHotelsRSCType", propOrder = {
    "hotel"
})
public class GetDictionaryHotelsRSCType
    extends GetDictionaryRSCType
{

    // Marshalling writes one Hotel element per list entry, in list order. An empty list writes
    // none, even though the element is marked required.
    @XmlElement(name = "Hotel", required = true)
    protected List<HotelCType> hotel;

    /**
     * Gets the value of the hotel property.
     * 
     * <p>This accessor method returns a reference to the live list,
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
     * {@link HotelCType }
     * 
     * 
     * @return
     *     The value of the hotel property.
     */
    public List<HotelCType> getHotel() {
        // The list is created lazily, so a response with no Hotel elements still returns an empty
        // list here rather than null.
        if (hotel == null) {
            hotel = new ArrayList<HotelCType>();
        }
        // This returns the live field, so callers add, remove or reorder hotels through this list
        // because there is no setter.
        return this.hotel;
    }

}
