package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestRoomPaxType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestRoomPaxType", propOrder = {"room"})
public class RequestRoomPaxType {

    // Marked required, yet nothing here enforces a non-empty list; a request built without rooms
    // is only rejected when schema validation is switched on.
    @XmlElement(name = "Room", required = true)
    protected List<HotelRoomType> room;

    /**
     * Gets the value of the room property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the room property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getRoom().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link HotelRoomType }
     */
    public List<HotelRoomType> getRoom() {
        // Created lazily, so callers never see null and an absent Room element reads as an empty
        // list.
        if (room == null) {
            room = new ArrayList<HotelRoomType>();
        }
        return this.room;
    }

}
