/*
 * Binds one room of an order item: its passengers, meal names, features and identifier. JAXB reads
 * and writes the fields directly, in the propOrder sequence.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemRoomType", propOrder = {
    "paxes",
    "providerMealName",
    "roomFeatures",
    "roomID"
})
public class OrderItemRoomType {

    @XmlElement(name = "Paxes", required = true)
    protected HotelOrderItemPaxType paxes;
    // ProviderMealName repeats. Unlike RoomID, these strings keep their whitespace, because no
    // adapter is set on them.
    @XmlElement(name = "ProviderMealName")
    protected List<String> providerMealName;
    @XmlElement(name = "RoomFeatures")
    protected RoomFeaturesType roomFeatures;
    // The room ID is whitespace-collapsed on unmarshal; for example " R   1 " becomes "R 1".
    @XmlElement(name = "RoomID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String roomID;

    
    public HotelOrderItemPaxType getPaxes() {
        return paxes;
    }

    
    public void setPaxes(HotelOrderItemPaxType value) {
        this.paxes = value;
    }

    
    // The list is created lazily and returned live. Callers add meal names to it, since there is
    // no setter.
    public List<String> getProviderMealName() {
        if (providerMealName == null) {
            providerMealName = new ArrayList<>();
        }
        return this.providerMealName;
    }

    
    public RoomFeaturesType getRoomFeatures() {
        return roomFeatures;
    }

    
    public void setRoomFeatures(RoomFeaturesType value) {
        this.roomFeatures = value;
    }

    
    public String getRoomID() {
        return roomID;
    }

    
    public void setRoomID(String value) {
        this.roomID = value;
    }

}
