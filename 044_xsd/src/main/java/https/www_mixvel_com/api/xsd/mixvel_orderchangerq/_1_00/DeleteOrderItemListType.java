/*
 * Wraps one or more DeleteOrderItem entries.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOrderItemListType", propOrder = {
        "deleteOrderItem"
})
public class DeleteOrderItemListType {

    @XmlElement(name = "DeleteOrderItem", required = true)
    protected List<DeleteOrderItemType> deleteOrderItem;


    // Returns the live list, created on the first call. Entries are added through it because no
    // setter exists, and the schema's required flag is not checked when an empty list is
    // marshalled.
    public List<DeleteOrderItemType> getDeleteOrderItem() {
        if (deleteOrderItem == null) {
            deleteOrderItem = new ArrayList<>();
        }
        return this.deleteOrderItem;
    }

}
