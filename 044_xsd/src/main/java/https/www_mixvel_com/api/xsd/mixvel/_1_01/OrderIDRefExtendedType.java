/*
 * Binds an order reference to XML: a mandatory order identifier, any number of item identifiers, a
 * mandatory operation status and an optional warning. JAXB reads and writes these through the
 * fields.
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
@XmlType(name = "OrderIDRefExtendedType", propOrder = {
    "orderID",
    "orderItemID",
    "operationStatus",
    "warning"
})
public class OrderIDRefExtendedType {

    // CollapsedStringAdapter trims the value and collapses inner whitespace on unmarshal, so "  A1
    // B2 " is stored as "A1 B2". required = true makes the element mandatory only in a schema
    // generated from this class.
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;
    @XmlElement(name = "OrderItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> orderItemID;
    @XmlElement(name = "OperationStatus", required = true)
    protected OperationStatusEnum operationStatus;
    @XmlElement(name = "Warning")
    protected WarningType warning;

    
    public String getOrderID() {
        return orderID;
    }

    
    public void setOrderID(String value) {
        this.orderID = value;
    }

    
    // There is no setter. The list is created on the first call, and the same live list is
    // returned each time, so callers add or remove item IDs on it directly. An empty list marshals
    // to no OrderItemID elements.
    public List<String> getOrderItemID() {
        if (orderItemID == null) {
            orderItemID = new ArrayList<>();
        }
        return this.orderItemID;
    }

    
    public OperationStatusEnum getOperationStatus() {
        return operationStatus;
    }

    
    public void setOperationStatus(OperationStatusEnum value) {
        this.operationStatus = value;
    }

    
    public WarningType getWarning() {
        return warning;
    }

    
    public void setWarning(WarningType value) {
        this.warning = value;
    }

}
