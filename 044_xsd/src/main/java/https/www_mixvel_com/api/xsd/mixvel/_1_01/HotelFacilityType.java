package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelFacilityType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelFacilityType", propOrder = {
    "hotelFacilityName"
})
public class HotelFacilityType {

    // Required, but the list may still be empty; each entry is one facility name.
    @XmlElement(name = "HotelFacilityName", required = true)
    protected List<String> hotelFacilityName;

    /**
     * Gets the value of the hotelFacilityName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hotelFacilityName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHotelFacilityName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getHotelFacilityName() {
        // Lazily created so the getter never returns null.
        if (hotelFacilityName == null) {
            hotelFacilityName = new ArrayList<String>();
        }
        return this.hotelFacilityName;
    }

}
