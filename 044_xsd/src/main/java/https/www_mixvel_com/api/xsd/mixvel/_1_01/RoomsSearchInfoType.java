package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RoomsSearchInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RoomsSearchInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ProviderMealName" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="RoomFeatures" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}RoomFeaturesType" minOccurs="0"/&gt;
 *         &lt;element name="RoomsSearchDetails" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}HotelRoomsSearchType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomsSearchInfoType", propOrder = {
    "providerMealName",
    "roomFeatures",
    "roomsSearchDetails"
})
public class RoomsSearchInfoType {

    // The list is created lazily. Null and empty both marshal to no ProviderMealName elements, and
    // each entry becomes one repeated element in list order.
    @XmlElement(name = "ProviderMealName")
    protected List<String> providerMealName;
    @XmlElement(name = "RoomFeatures")
    protected RoomFeaturesType roomFeatures;
    // required = true only shapes the schema. A null value here is still accepted by the setter
    // and simply omits the element when marshalling, unless a schema is set for validation.
    @XmlElement(name = "RoomsSearchDetails", required = true)
    protected HotelRoomsSearchType roomsSearchDetails;

    /**
     * Gets the value of the providerMealName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the providerMealName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProviderMealName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getProviderMealName() {
        // The list is created on first access, so callers never see null. Even a read-only call
        // leaves an empty list behind in the object.
        if (providerMealName == null) {
            providerMealName = new ArrayList<String>();
        }
        // The live list is returned, not a copy, so callers that change it change this object.
        return this.providerMealName;
    }

    /**
     * Gets the value of the roomFeatures property.
     * 
     * @return
     *     possible object is
     *     {@link RoomFeaturesType }
     *     
     */
    public RoomFeaturesType getRoomFeatures() {
        return roomFeatures;
    }

    /**
     * Sets the value of the roomFeatures property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoomFeaturesType }
     *     
     */
    public void setRoomFeatures(RoomFeaturesType value) {
        this.roomFeatures = value;
    }

    /**
     * Gets the value of the roomsSearchDetails property.
     * 
     * @return
     *     possible object is
     *     {@link HotelRoomsSearchType }
     *     
     */
    public HotelRoomsSearchType getRoomsSearchDetails() {
        return roomsSearchDetails;
    }

    /**
     * Sets the value of the roomsSearchDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelRoomsSearchType }
     *     
     */
    public void setRoomsSearchDetails(HotelRoomsSearchType value) {
        this.roomsSearchDetails = value;
    }

}
