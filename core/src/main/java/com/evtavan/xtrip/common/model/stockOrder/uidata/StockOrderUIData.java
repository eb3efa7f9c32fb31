/*
 * Carries one transfer-order flag on top of the base identity and maps it to and from XML after
 * the base fields.
 */
package com.evtavan.xtrip.common.model.stockOrder.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What the desktop client shows beside a stock order: whether it has transfer orders.
 */
public class StockOrderUIData extends BaseIdentity {

    private static final long serialVersionUID = 717782219756841292L;

    private boolean hasTransferOrders;

    public boolean isHasTransferOrders() {
        return hasTransferOrders;
    }

    public void setHasTransferOrders(boolean value) {
        hasTransferOrders = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "hasTransferOrders", hasTransferOrders);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing element reads as false, so data written before this field existed means no
        // transfer orders.
        hasTransferOrders = XHelper.readBoolean(elm, "hasTransferOrders", false);
    }
}
