package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Типы данных
 * 
 * <p>Java class for DataListsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DataListsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}HotelList" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "hotelList"
})
public class DataListsType {

    // Maps the optional HotelList child. Stays null when the element is absent, so callers must
    // null-check before reading hotels from it.
    @XmlElement(name = "HotelList")
    protected HotelListType hotelList;

    /**
     * Gets the value of the hotelList property.
     * 
     * @return
     *     possible object is
     *     {@link HotelListType }
     *     
     */
    public HotelListType getHotelList() {
        // Returns null, not an empty list holder, when the response had no HotelList element.
        return hotelList;
    }

    /**
     * Sets the value of the hotelList property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelListType }
     *     
     */
    public void setHotelList(HotelListType value) {
        // Passing null drops the HotelList element from marshalled output, which the schema allows
        // because it is optional.
        this.hotelList = value;
    }

}
