/*
 * Pairs a reference to an existing order item with a price differential for that item.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistingOrderItemType", propOrder = {
    "orderItemRefID",
    "priceDifferential"
})
public class ExistingOrderItemType {

    // The reference ID is whitespace-collapsed on unmarshal, so '  OI  1 ' arrives as 'OI 1'.
    @XmlElement(name = "OrderItemRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String orderItemRefID;
    // Both fields are marked required, but the setters accept null and nothing here validates
    // them.
    @XmlElement(name = "PriceDifferential", required = true)
    protected PriceDifferentialType priceDifferential;

    
    public String getOrderItemRefID() {
        return orderItemRefID;
    }

    
    public void setOrderItemRefID(String value) {
        this.orderItemRefID = value;
    }

    
    public PriceDifferentialType getPriceDifferential() {
        return priceDifferential;
    }

    
    public void setPriceDifferential(PriceDifferentialType value) {
        this.priceDifferential = value;
    }

}
