package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelRoomsSearchType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelRoomsSearchType", propOrder = {
    "adultsAmount",
    "children",
    "roomsAmount"
})
public class HotelRoomsSearchType {

    // Primitive int: an absent AdultsAmount unmarshals as 0 and is always written, since an int
    // has no null state.
    @XmlElement(name = "AdultsAmount")
    protected int adultsAmount;
    // Optional object, unlike the two counts around it; null omits the Children element.
    @XmlElement(name = "Children")
    protected ChildrenType children;
    // Primitive like adultsAmount, so a missing element and an explicit 0 cannot be told apart.
    @XmlElement(name = "RoomsAmount")
    protected int roomsAmount;

    /**
     * Gets the value of the adultsAmount property.
     * 
     */
    public int getAdultsAmount() {
        return adultsAmount;
    }

    /**
     * Sets the value of the adultsAmount property.
     * 
     */
    public void setAdultsAmount(int value) {
        this.adultsAmount = value;
    }

    /**
     * Gets the value of the children property.
     * 
     * @return
     *     possible object is
     *     {@link ChildrenType }
     *     
     */
    public ChildrenType getChildren() {
        return children;
    }

    /**
     * Sets the value of the children property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildrenType }
     *     
     */
    public void setChildren(ChildrenType value) {
        this.children = value;
    }

    /**
     * Gets the value of the roomsAmount property.
     * 
     */
    public int getRoomsAmount() {
        return roomsAmount;
    }

    /**
     * Sets the value of the roomsAmount property.
     * 
     */
    public void setRoomsAmount(int value) {
        this.roomsAmount = value;
    }

}
