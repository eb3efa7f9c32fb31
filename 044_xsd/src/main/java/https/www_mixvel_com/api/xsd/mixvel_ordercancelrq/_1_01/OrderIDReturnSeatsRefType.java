/*
 * Describes one order inside a cancel request: a required identifier, optional item identifiers
 * and two optional Boolean flags. JAXB writes them in the order OrderID, OrderItemID,
 * RemoveCancelledPaxSegment, ReturnSeat.
 */
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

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
@XmlType(name = "OrderIDReturnSeatsRefType", propOrder = {
    "orderID",
    "orderItemID",
    "removeCancelledPaxSegment",
    "returnSeat"
})
public class OrderIDReturnSeatsRefType {

    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;
    // Each list entry becomes a separate OrderItemID element, and the collapsing adapter applies
    // to every entry.
    @XmlElement(name = "OrderItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> orderItemID;
    // The schema default of false is not stored here. If the element is absent, the field stays
    // null, so callers must treat null as the default themselves.
    @XmlElement(name = "RemoveCancelledPaxSegment", defaultValue = "false")
    protected Boolean removeCancelledPaxSegment;
    // The schema default here is true, but a missing element still leaves null. Null therefore
    // does not mean false.
    @XmlElement(name = "ReturnSeat", defaultValue = "true")
    protected Boolean returnSeat;

    
    public String getOrderID() {
        return orderID;
    }

    
    public void setOrderID(String value) {
        this.orderID = value;
    }

    
    // Builds the list on the first call and returns the live list for direct edits. An empty list
    // writes no OrderItemID elements.
    public List<String> getOrderItemID() {
        if (orderItemID == null) {
            orderItemID = new ArrayList<String>();
        }
        return this.orderItemID;
    }

    
    // Returns the boxed value, which may be null. Unboxing it straight into a boolean would throw
    // a NullPointerException.
    public Boolean isRemoveCancelledPaxSegment() {
        return removeCancelledPaxSegment;
    }

    
    public void setRemoveCancelledPaxSegment(Boolean value) {
        this.removeCancelledPaxSegment = value;
    }

    
    public Boolean isReturnSeat() {
        return returnSeat;
    }

    
    public void setReturnSeat(Boolean value) {
        this.returnSeat = value;
    }

}
