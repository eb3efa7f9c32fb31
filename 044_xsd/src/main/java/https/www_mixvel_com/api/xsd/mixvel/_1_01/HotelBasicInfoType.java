package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelBasicInfoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelBasicInfoType", propOrder = {
    "childrenInfo",
    "hotelAdditionalInfo",
    "hotelDescription",
    "hotelTypeName",
    "roomsNumber",
    "starCategoryName"
})
public class HotelBasicInfoType {

    // All of these elements are optional; each field stays null when its element is absent.
    @XmlElement(name = "ChildrenInfo")
    protected String childrenInfo;
    @XmlElement(name = "HotelAdditionalInfo")
    protected String hotelAdditionalInfo;
    @XmlElement(name = "HotelDescription")
    protected String hotelDescription;
    @XmlElement(name = "HotelTypeName")
    protected String hotelTypeName;
    // An Integer rather than int, so a missing RoomsNumber is null instead of 0.
    @XmlElement(name = "RoomsNumber")
    protected Integer roomsNumber;
    // Star category is held as free text, not a number.
    @XmlElement(name = "StarCategoryName")
    protected String starCategoryName;

    /**
     * Gets the value of the childrenInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChildrenInfo() {
        return childrenInfo;
    }

    /**
     * Sets the value of the childrenInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChildrenInfo(String value) {
        this.childrenInfo = value;
    }

    /**
     * Gets the value of the hotelAdditionalInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelAdditionalInfo() {
        return hotelAdditionalInfo;
    }

    /**
     * Sets the value of the hotelAdditionalInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelAdditionalInfo(String value) {
        this.hotelAdditionalInfo = value;
    }

    /**
     * Gets the value of the hotelDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelDescription() {
        return hotelDescription;
    }

    /**
     * Sets the value of the hotelDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelDescription(String value) {
        this.hotelDescription = value;
    }

    /**
     * Gets the value of the hotelTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelTypeName() {
        return hotelTypeName;
    }

    /**
     * Sets the value of the hotelTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelTypeName(String value) {
        this.hotelTypeName = value;
    }

    /**
     * Gets the value of the roomsNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRoomsNumber() {
        // May return null; unboxing without a check throws NullPointerException.
        return roomsNumber;
    }

    /**
     * Sets the value of the roomsNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRoomsNumber(Integer value) {
        // Null clears the value, so the element is omitted when marshalled.
        this.roomsNumber = value;
    }

    /**
     * Gets the value of the starCategoryName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStarCategoryName() {
        return starCategoryName;
    }

    /**
     * Sets the value of the starCategoryName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStarCategoryName(String value) {
        this.starCategoryName = value;
    }

}
