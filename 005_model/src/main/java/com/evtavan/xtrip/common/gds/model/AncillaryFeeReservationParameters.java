/*
 * Records one chosen ancillary fee by its GDS identifier and the quantity wanted, and writes and
 * reads both after the parent's fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Ancillary fee of the flight chosen for a traveller, in a quantity.
 */
public class AncillaryFeeReservationParameters extends BaseIdentity {

    private static final long serialVersionUID = 459790456722253766L;

    private String gdsId;
    /**
     * A plain int, so an unset quantity is 0 rather than null.
     */
    private int quantity;

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        quantity = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeInt(elm, "quantity", quantity);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsId = XHelper.readObject(elm, "gdsId");
        // Passes 0 as the default, the same as the field's initial value.
        quantity = XHelper.readInt(elm, "quantity", 0);
    }
}
