/*
 * Links one part of a price to the uids of the forms of payment that cover it, and stores both in
 * XML next to the base identity data. The uid list is created once and never replaced. Callers
 * change it through getFopUids, and fromXML refills that same list.
 */
package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A part of a product's price and the forms of payment (by uid) that pay it, as the desktop client
 * maps them.
 */
public class PriceComponentWrapper extends BaseIdentity {

    private static final long serialVersionUID = 856982359982419745L;

    private CostItem priceComponent;
    /**
     * Final and handed out directly by the getter, so callers add and remove uids on the returned
     * list itself.
     */
    private final List<String> fopUids = new ArrayList<>();

    public CostItem getPriceComponent() {
        return priceComponent;
    }

    public void setPriceComponent(CostItem value) {
        priceComponent = value;
    }

    public List<String> getFopUids() {
        return fopUids;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "priceComponent", priceComponent);
        XHelper.writeCollection(elm, "fopUids", fopUids);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        priceComponent = XHelper.readObject(elm, "priceComponent");
        // Clearing first makes a read replace what the list held rather than append to it; e.g. a
        // wrapper holding X that reads an element with A, B ends with A, B alone.
        fopUids.clear();
        fopUids.addAll(XHelper.<String>readCollection(elm, "fopUids"));
    }
}
