/*
 * Records one movement of a stock blank made by a stock order: the order, the operation date, the
 * order type and the blank location. These values are written to and read from XML under matching
 * element names.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Move of a stock blank by a stock order.
 */
public class BlankOrderLogItem extends BaseIdentity {

    private static final long serialVersionUID = -86489308822497819L;

    private EntityReference<StockOrder> order;
    private Date operationDate;
    private StockOrderType orderType;
    /**
     * The location may be any profile type, not only an organization.
     */
    private EntityReference<? extends BaseProfile> blankLocation;

    public BlankOrderLogItem() {
        super();
    }

    public BlankOrderLogItem(String uid) {
        super(uid);
    }

    public EntityReference<StockOrder> getOrder() {
        return order;
    }

    public void setOrder(EntityReference<StockOrder> value) {
        order = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public StockOrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(StockOrderType value) {
        orderType = value;
    }

    public EntityReference<? extends BaseProfile> getBlankLocation() {
        return blankLocation;
    }

    public void setBlankLocation(EntityReference<? extends BaseProfile> value) {
        blankLocation = value;
    }

    /**
     * Writes the base identity first, then each field under its own element name. fromXML reads
     * the same names, so renaming an element on one side breaks reading XML written by the other.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "order", order);
        XHelper.writeObject(elm, "operationDate", operationDate);
        XHelper.writeObject(elm, "orderType", orderType);
        XHelper.writeObject(elm, "blankLocation", blankLocation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is reassigned from the element, so the instance is reset from XML rather
        // than merged with its previous values.
        super.fromXML(elm);
        order = XHelper.readObject(elm, "order");
        operationDate = XHelper.readObject(elm, "operationDate");
        orderType = XHelper.readObject(elm, "orderType");
        blankLocation = XHelper.readObject(elm, "blankLocation");
    }
}
