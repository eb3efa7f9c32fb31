/*
 * Describes one service order inside a reshop choice: the offer items to add, the order they
 * belong to, and optional passenger references. Marshalling follows propOrder, so all
 * AddOfferItems come first, then OrderRefID, then each PaxRefID.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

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
@XmlType(name = "ServiceOrderType", propOrder = {
    "addOfferItems",
    "orderRefID",
    "paxRefID"
})
public class ServiceOrderType {

    // Required in the schema, but the getter starts it as an empty list, so callers must add at
    // least one item for the marshalled output to contain AddOfferItems.
    @XmlElement(name = "AddOfferItems", required = true)
    protected List<AddOfferItemsType> addOfferItems;
    @XmlElement(name = "OrderRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String orderRefID;
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> paxRefID;

    public List<AddOfferItemsType> getAddOfferItems() {
        if (addOfferItems == null) {
            addOfferItems = new ArrayList<AddOfferItemsType>();
        }
        return this.addOfferItems;
    }

    public String getOrderRefID() {
        return orderRefID;
    }

    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    // Like getAddOfferItems, this returns the stored list created on first use; neither list has a
    // setter.
    public List<String> getPaxRefID() {
        if (paxRefID == null) {
            paxRefID = new ArrayList<String>();
        }
        return this.paxRefID;
    }

}
