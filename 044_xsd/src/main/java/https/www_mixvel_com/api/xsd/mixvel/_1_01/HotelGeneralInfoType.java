package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelGeneralInfoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelGeneralInfoType", propOrder = {
    "checkInCheckOutTime",
    "basicInfo",
    "hotelDirectContacts",
    "hotelFacility",
    "photo"
})
public class HotelGeneralInfoType {

    // Element order on output follows propOrder, which puts CheckInCheckOutTime before BasicInfo
    // despite field naming.
    @XmlElement(name = "CheckInCheckOutTime")
    protected HotelCheckInCheckOutTimeType checkInCheckOutTime;
    @XmlElement(name = "BasicInfo")
    protected HotelBasicInfoType basicInfo;
    @XmlElement(name = "HotelDirectContacts")
    protected HotelDirectContactsType hotelDirectContacts;
    @XmlElement(name = "HotelFacility")
    protected HotelFacilityType hotelFacility;
    // Photo is the only repeated element here and has no setter; it is changed through the live
    // list.
    @XmlElement(name = "Photo")
    protected List<HotelPhotoType> photo;

    /**
     * Gets the value of the checkInCheckOutTime property.
     * 
     * @return
     *     possible object is
     *     {@link HotelCheckInCheckOutTimeType }
     *     
     */
    public HotelCheckInCheckOutTimeType getCheckInCheckOutTime() {
        return checkInCheckOutTime;
    }

    /**
     * Sets the value of the checkInCheckOutTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelCheckInCheckOutTimeType }
     *     
     */
    public void setCheckInCheckOutTime(HotelCheckInCheckOutTimeType value) {
        this.checkInCheckOutTime = value;
    }

    /**
     * Gets the value of the basicInfo property.
     * 
     * @return
     *     possible object is
     *     {@link HotelBasicInfoType }
     *     
     */
    public HotelBasicInfoType getBasicInfo() {
        return basicInfo;
    }

    /**
     * Sets the value of the basicInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelBasicInfoType }
     *     
     */
    public void setBasicInfo(HotelBasicInfoType value) {
        this.basicInfo = value;
    }

    /**
     * Gets the value of the hotelDirectContacts property.
     * 
     * @return
     *     possible object is
     *     {@link HotelDirectContactsType }
     *     
     */
    public HotelDirectContactsType getHotelDirectContacts() {
        return hotelDirectContacts;
    }

    /**
     * Sets the value of the hotelDirectContacts property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelDirectContactsType }
     *     
     */
    public void setHotelDirectContacts(HotelDirectContactsType value) {
        this.hotelDirectContacts = value;
    }

    /**
     * Gets the value of the hotelFacility property.
     * 
     * @return
     *     possible object is
     *     {@link HotelFacilityType }
     *     
     */
    public HotelFacilityType getHotelFacility() {
        return hotelFacility;
    }

    /**
     * Sets the value of the hotelFacility property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelFacilityType }
     *     
     */
    public void setHotelFacility(HotelFacilityType value) {
        this.hotelFacility = value;
    }

    /**
     * Gets the value of the photo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the photo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPhoto().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HotelPhotoType }
     * 
     * 
     */
    public List<HotelPhotoType> getPhoto() {
        // Returns an empty list, not null, when no Photo elements were present.
        if (photo == null) {
            photo = new ArrayList<HotelPhotoType>();
        }
        return this.photo;
    }

}
