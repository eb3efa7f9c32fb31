/*
 * Maps product uids to per-product refund-or-exchange details and serializes the whole map as one
 * XML element. The map instance is final and is shared through its getter.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The finance side of an unsell (refund, exchange or void) request: the supplier's details of each
 * product, by the product's uid.
 */
public class UnsellFinanceDetails extends BaseEntity {

    private static final long serialVersionUID = -739104524518812062L;

    /**
     * LinkedHashMap keeps insertion order, so writeMap sees entries in the order the products were
     * added. Values may be GdsProductRefundFinanceDetails, since that class extends the value
     * type.
     */
    private final Map<String, GdsProductRefexFinanceDetails> gdsDetails = new LinkedHashMap<>();

    public Map<String, GdsProductRefexFinanceDetails> getGdsDetails() {
        return gdsDetails;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeMap(elm, "gdsDetails", gdsDetails);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing before putAll makes reading replace the entries instead of merging them with
        // old ones.
        gdsDetails.clear();
        gdsDetails.putAll(XHelper.<String, GdsProductRefexFinanceDetails>readMap(elm, "gdsDetails"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
