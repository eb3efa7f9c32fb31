/*
 * Binds a reference to an order, an order item and its services, together with an owner code and
 * an optional owner type. Only OwnerCode is marked required. OrderID and OrderItemID are optional
 * single tokens, and ServiceID repeats. JAXB uses the fields directly, so the accessors matter
 * only to Java code.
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
@XmlType(name = "OrderRefType", propOrder = {
    "orderID",
    "orderItemID",
    "ownerCode",
    "ownerTypeCode",
    "serviceID"
})
public class OrderRefType {

    @XmlElement(name = "OrderID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;
    // This holds a single item ID, unlike OrderIDRefExtendedType, which keeps several item IDs in
    // a list.
    @XmlElement(name = "OrderItemID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderItemID;
    // required = true marks OwnerCode as mandatory only in a generated schema; the field can still
    // be null if it was never set.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "OwnerTypeCode")
    protected OwnerTypeCodeType ownerTypeCode;
    // The adapter applies to each list entry, so every ServiceID is trimmed and collapsed on
    // unmarshal.
    @XmlElement(name = "ServiceID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> serviceID;

    
    public String getOrderID() {
        return orderID;
    }

    
    public void setOrderID(String value) {
        this.orderID = value;
    }

    
    public String getOrderItemID() {
        return orderItemID;
    }

    
    public void setOrderItemID(String value) {
        this.orderItemID = value;
    }

    
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link OwnerCodeType }
     *     
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the ownerTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link OwnerTypeCodeType }
     *     
     */
    public OwnerTypeCodeType getOwnerTypeCode() {
        return ownerTypeCode;
    }

    
    public void setOwnerTypeCode(OwnerTypeCodeType value) {
        this.ownerTypeCode = value;
    }

    
    // There is no setter. The live list is created on the first call and returned for callers to
    // edit. An empty list writes no ServiceID elements.
    public List<String> getServiceID() {
        if (serviceID == null) {
            serviceID = new ArrayList<>();
        }
        return this.serviceID;
    }

}
