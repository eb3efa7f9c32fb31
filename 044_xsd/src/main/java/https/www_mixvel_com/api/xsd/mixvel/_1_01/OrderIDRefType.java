package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OrderIDRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderIDRefType", propOrder = {
    "orderID",
    "ownerCode"
})
public class OrderIDRefType {

    // The schema requires this element, but the setter accepts null and nothing here checks it.
    // Validation happens only if a schema is attached to the marshaller or unmarshaller.
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;

    // OwnerCode is a wrapper object holding the text value, so set an OwnerCodeType, not a plain
    // string. A null value leaves the element out.
    @XmlElement(name = "OwnerCode")
    protected OwnerCodeType ownerCode;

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
     * Gets the value of the ownerCode property.
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

}
