package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * An ancillary fee offered with a reservation (of a flight, of a train...): a paid service sold as
 * an MCO product, in the quantity already booked.
 */
public abstract class BaseAncillaryFee extends BaseEntity {

    private static final long serialVersionUID = 2920157722011658254L;

    /**
     * Primitive, so a fee never set has quantity 0, the same as one read from XML without the
     * element.
     */
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        quantity = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeInt(elm, "quantity", quantity);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing quantity element reads as 0.
        quantity = XHelper.readInt(elm, "quantity", 0);
    }
}
