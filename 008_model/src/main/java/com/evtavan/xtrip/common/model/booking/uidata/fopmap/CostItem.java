/*
 * Holds two lists of uid strings, one for fares and one for taxes, and copies them to and from XML
 * as collections after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A part of a product's price (its fares and taxes, by uid) that forms of payment may pay.
 */
public class CostItem extends BaseIdentity {

    private static final long serialVersionUID = 31640088916640250L;

    /**
     * Both lists are final and their getters return them live, so callers fill them in place.
     */
    private final List<String> faresUids = new ArrayList<>();
    private final List<String> taxesUids = new ArrayList<>();

    public List<String> getFaresUids() {
        return faresUids;
    }

    public List<String> getTaxesUids() {
        return taxesUids;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "faresUids", faresUids);
        XHelper.writeCollection(elm, "taxesUids", taxesUids);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before the read so uids from earlier contents are not kept
        // alongside the ones read.
        faresUids.clear();
        faresUids.addAll(XHelper.<String>readCollection(elm, "faresUids"));
        taxesUids.clear();
        taxesUids.addAll(XHelper.<String>readCollection(elm, "taxesUids"));
    }
}
