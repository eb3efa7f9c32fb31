package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RoomListType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomListType", propOrder = {"room"})
public class RoomListType {

    // Required, yet an empty list marshals with no Room element; only schema validation catches
    // that.
    @XmlElement(name = "Room", required = true)
    protected List<RoomType> room;

    /**
     * Gets the value of the room property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the room property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getRoom().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link RoomType }
     */
    public List<RoomType> getRoom() {
        // Lazy creation keeps the getter from returning null for a list without any Room element.
        if (room == null) {
            room = new ArrayList<RoomType>();
        }
        return this.room;
    }

}
