package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RoomsSearchDetailsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RoomsSearchDetailsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AdultsAmount" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="Children" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}ChildrenType" minOccurs="0"/&gt;
 *         &lt;element name="RoomsAmount" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomsSearchDetailsType", propOrder = {
    "adultsAmount",
    "children",
    "roomsAmount"
})
public class RoomsSearchDetailsType {

    // AdultsAmount is a primitive int, so a missing element leaves it at 0 rather than null, and 0
    // cannot be told apart from an explicit zero. It is always written on marshalling.
    @XmlElement(name = "AdultsAmount")
    protected int adultsAmount;
    // Children is optional, so null means the element is left out of the output entirely.
    @XmlElement(name = "Children")
    protected ChildrenType children;
    // RoomsAmount is also a primitive int, so it defaults to 0 and is always written, even when
    // never set.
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
