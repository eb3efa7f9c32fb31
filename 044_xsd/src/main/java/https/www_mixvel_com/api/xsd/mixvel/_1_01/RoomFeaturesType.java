package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RoomFeaturesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomFeaturesType", propOrder = {"infoText", "isSmokingAllowed", "roomName", "roomBedTypes"})
public class RoomFeaturesType {

    // Both lists are optional and repeatable; the getters below create them lazily.
    @XmlElement(name = "InfoText")
    protected List<HotelInfoTextType> infoText;
    // Boxed so that an absent element (null) can be told apart from an explicit false.
    @XmlElement(name = "IsSmokingAllowed")
    protected Boolean isSmokingAllowed;
    // The only required element here; nothing in this class rejects null.
    @XmlElement(name = "RoomName", required = true)
    protected String roomName;
    @XmlElement(name = "RoomBedTypes")
    protected List<HotelRoomBedType> roomBedTypes;

    /**
     * Gets the value of the infoText property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the infoText property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getInfoText().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link HotelInfoTextType }
     */
    public List<HotelInfoTextType> getInfoText() {
        // Created on first access, so an object that had no InfoText returns an empty, modifiable
        // list.
        if (infoText == null) {
            infoText = new ArrayList<HotelInfoTextType>();
        }
        return this.infoText;
    }

    /**
     * Gets the value of the isSmokingAllowed property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsSmokingAllowed() {
        // Returns null when smoking is unspecified; unboxing without a check throws
        // NullPointerException.
        return isSmokingAllowed;
    }

    /**
     * Sets the value of the isSmokingAllowed property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsSmokingAllowed(Boolean value) {
        this.isSmokingAllowed = value;
    }

    /**
     * Gets the value of the roomName property.
     *
     * @return possible object is {@link String }
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * Sets the value of the roomName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRoomName(String value) {
        this.roomName = value;
    }

    /**
     * Gets the value of the roomBedTypes property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the roomBedTypes property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getRoomBedTypes().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link HotelRoomBedType }
     */
    public List<HotelRoomBedType> getRoomBedTypes() {
        // Like infoText, an empty list marshals to no RoomBedTypes elements at all.
        if (roomBedTypes == null) {
            roomBedTypes = new ArrayList<HotelRoomBedType>();
        }
        return this.roomBedTypes;
    }

}
