package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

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
 * <p>Java class for ShoppingRequestOrderType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingRequestOrderType", propOrder = {
    "orderID",
    "orderItem"
})
public class ShoppingRequestOrderType {

    // This has the same shape as the offer form: one required OrderID token, followed in output by
    // optional, repeating OrderItem entries.
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;

    @XmlElement(name = "OrderItem")
    protected List<ShoppingRequestOrderItemType> orderItem;

    /**
     * Gets the value of the orderID property.
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * Sets the value of the orderID property.
     */
    public void setOrderID(String value) {
        this.orderID = value;
    }

    /**
     * Gets the value of the orderItem property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<ShoppingRequestOrderItemType> getOrderItem() {
        // The field is null until first asked for, and an empty list writes no OrderItem elements,
        // in keeping with their optional status.
        if (orderItem == null) {
            orderItem = new ArrayList<ShoppingRequestOrderItemType>();
        }
        return this.orderItem;
    }

}
