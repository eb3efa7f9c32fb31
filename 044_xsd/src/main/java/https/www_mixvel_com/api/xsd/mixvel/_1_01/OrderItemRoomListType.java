/*
 * Binds a list of Room elements. The field starts null, and the getter creates it on first use and
 * returns the live list for callers to fill.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemRoomListType", propOrder = {
    "room"
})
public class OrderItemRoomListType {

    @XmlElement(name = "Room", required = true)
    protected List<OrderItemRoomType> room;

    
    // No setter exists, so rooms are added through the returned list.
    public List<OrderItemRoomType> getRoom() {
        if (room == null) {
            room = new ArrayList<>();
        }
        return this.room;
    }

}
