/*
 * Holds the update part of an order reshop request: two repeatable refund lists plus an optional
 * single reshop entry and an optional single upgrade entry. JAXB fills the fields directly when
 * unmarshalling and writes them in the propOrder sequence when marshalling. The two lists have no
 * setters, so callers add entries through the live lists that the getters return.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields without calling the accessors. The getters'
 * lazy list creation therefore plays no part in binding itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateOrderType", propOrder = {
    "refundALaCarteOrderItem",
    "refundOrder",
    "reshopOrder",
    "upgradeOrder"
})
public class UpdateOrderType {

    @XmlElement(name = "RefundALaCarteOrderItem")
    protected List<RefundALaCarteOrderItemType> refundALaCarteOrderItem;
    @XmlElement(name = "RefundOrder")
    protected List<RefundOrderType> refundOrder;
    @XmlElement(name = "ReshopOrder")
    protected ReshopOrderType reshopOrder;
    @XmlElement(name = "UpgradeOrder")
    protected UpgradeOrderType upgradeOrder;

    
    // Creates the list on first call and then keeps returning that same live instance. Entries
    // added to the returned list are marshalled, and an absent element reads as an empty list
    // rather than null.
    public List<RefundALaCarteOrderItemType> getRefundALaCarteOrderItem() {
        if (refundALaCarteOrderItem == null) {
            refundALaCarteOrderItem = new ArrayList<RefundALaCarteOrderItemType>();
        }
        return this.refundALaCarteOrderItem;
    }

    
    public List<RefundOrderType> getRefundOrder() {
        if (refundOrder == null) {
            refundOrder = new ArrayList<RefundOrderType>();
        }
        return this.refundOrder;
    }

    
    public ReshopOrderType getReshopOrder() {
        return reshopOrder;
    }

    
    public void setReshopOrder(ReshopOrderType value) {
        this.reshopOrder = value;
    }

    
    public UpgradeOrderType getUpgradeOrder() {
        return upgradeOrder;
    }

    
    public void setUpgradeOrder(UpgradeOrderType value) {
        this.upgradeOrder = value;
    }

}
