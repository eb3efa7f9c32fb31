package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for HotelRoomType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelRoomType", propOrder = {
    "commentFreeText",
    "pax",
    "roomRefID"
})
public class HotelRoomType {

    // Optional free text kept verbatim, with no whitespace collapsing.
    @XmlElement(name = "CommentFreeText")
    protected String commentFreeText;
    // Required list of occupants, created lazily by getPax; an empty list marshals as no Pax
    // elements.
    @XmlElement(name = "Pax", required = true)
    protected List<HotelPax> pax;
    // Required token ID, whitespace-collapsed on read.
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
     * Gets the value of the pax property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pax property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPax().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HotelPax }
     * 
     * 
     */
    public List<HotelPax> getPax() {
        // Ensures getPax never returns null, so callers can add directly without a setter.
        if (pax == null) {
            pax = new ArrayList<HotelPax>();
        }
        return this.pax;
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
