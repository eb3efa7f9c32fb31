/*
 * Extends a contract relation with a list of commissions that is saved to and loaded from XML
 * along with the inherited fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Contract relation of a flight for a passenger type, with the commissions the contracts give.
 */
public class GdsContractRelationData extends BaseContractRelationData {

    private static final long serialVersionUID = 942523522592374875L;

    /**
     * Final, and returned by its getter as is, so callers add and remove commissions on this list
     * directly.
     */
    private final List<GdsCommission> commissions = new ArrayList<>();

    public List<GdsCommission> getCommissions() {
        return commissions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "commissions", commissions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Emptied first so that loading into a reused object replaces the old commissions rather
        // than appending to them.
        commissions.clear();
        commissions.addAll(XHelper.<GdsCommission>readCollection(elm, "commissions"));
    }
}
