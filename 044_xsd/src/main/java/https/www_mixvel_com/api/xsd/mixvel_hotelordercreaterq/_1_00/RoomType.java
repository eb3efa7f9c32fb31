package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for RoomType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="RoomType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CommentFreeText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Paxes" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}PaxesType"/&gt;
 *         &lt;element name="RoomRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomType", propOrder = {
    "commentFreeText",
    "paxes",
    "roomRefID"
})
public class RoomType {

    // Free text without an adapter, so its whitespace is kept exactly as read.
    @XmlElement(name = "CommentFreeText")
    protected String commentFreeText;
    // Paxes is required for each room and precedes RoomRefID in the output.
    @XmlElement(name = "Paxes", required = true)
    protected PaxesType paxes;
    // RoomRefID is a collapsed token, so surrounding whitespace is removed on read.
    @XmlElement(name = "RoomRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String roomRefID;

    /**
     * Gets the value of the commentFreeText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommentFreeText() {
        return commentFreeText;
    }

    /**
     * Sets the value of the commentFreeText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommentFreeText(String value) {
        this.commentFreeText = value;
    }

    /**
     * Gets the value of the paxes property.
     * 
     * @return
     *     possible object is
     *     {@link PaxesType }
     *     
     */
    public PaxesType getPaxes() {
        return paxes;
    }

    /**
     * Sets the value of the paxes property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaxesType }
     *     
     */
    public void setPaxes(PaxesType value) {
        this.paxes = value;
    }

    /**
     * Gets the value of the roomRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoomRefID() {
        return roomRefID;
    }

    /**
     * Sets the value of the roomRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoomRefID(String value) {
        this.roomRefID = value;
    }

}
