/*
 * One line of an e-ticket quota: a blank type, a total count stored as a long, and a set of GDS
 * names. All three are persisted to XML under element names that fromXML reads back.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Quota of electronic tickets of one blank type in the given GDSs.
 */
public class ETicketQuotaItem extends BaseIdentity {

    private static final long serialVersionUID = -895254166985919291L;

    private DictionaryReference<BlankType> blankType;
    private long totalQuota;
    /**
     * Insertion-ordered set without duplicates. There is no setter, so callers edit the set
     * returned by getGdsNames.
     */
    private final Set<GdsName> gdsNames = new LinkedHashSet<>();

    public ETicketQuotaItem() {
        super();
    }

    public ETicketQuotaItem(String uid) {
        super(uid);
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public long getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(long value) {
        totalQuota = value;
    }

    public Set<GdsName> getGdsNames() {
        return gdsNames;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeLong(elm, "totalQuota", totalQuota);
        XHelper.writeCollection(elm, "gdsNames", gdsNames);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        blankType = XHelper.readObject(elm, "blankType");
        // Passes 0 as the default total.
        totalQuota = XHelper.readLong(elm, "totalQuota", 0);
        // Cleared first so that repeated fromXML calls replace the names rather than adding to
        // them.
        gdsNames.clear();
        gdsNames.addAll(XHelper.<GdsName>readCollection(elm, "gdsNames"));
    }
}
