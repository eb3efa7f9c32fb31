package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Общая информация об отеле
 * 
 * <p>Java class for GeneralInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GeneralInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}Photo" minOccurs="0"/&gt;
 *         &lt;element name="StarCategory" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="HotelType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralInfoType", propOrder = {
    "photo",
    "starCategory",
    "hotelType"
})
public class GeneralInfoType {

    // All three fields are optional, so each may be null after unmarshalling. propOrder fixes
    // their output order as Photo, StarCategory, HotelType.
    @XmlElement(name = "Photo")
    protected PhotoType photo;
    // Kept as a plain string, so any text the server sends is accepted unchanged, with no numeric
    // parsing or range check.
    @XmlElement(name = "StarCategory")
    protected String starCategory;
    // Plain string with no whitespace collapsing, unlike the token-typed fields elsewhere in this
    // package.
    @XmlElement(name = "HotelType")
    protected String hotelType;

    /**
     * Gets the value of the photo property.
     * 
     * @return
     *     possible object is
     *     {@link PhotoType }
     *     
     */
    public PhotoType getPhoto() {
        // Returns null when no Photo element was present.
        return photo;
    }

    /**
     * Sets the value of the photo property.
     * 
     * @param value
     *     allowed object is
     *     {@link PhotoType }
     *     
     */
    public void setPhoto(PhotoType value) {
        // Setting null omits Photo on output.
        this.photo = value;
    }

    /**
     * Gets the value of the starCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStarCategory() {
        return starCategory;
    }

    /**
     * Sets the value of the starCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStarCategory(String value) {
        this.starCategory = value;
    }

    /**
     * Gets the value of the hotelType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelType() {
        return hotelType;
    }

    /**
     * Sets the value of the hotelType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelType(String value) {
        this.hotelType = value;
    }

}
