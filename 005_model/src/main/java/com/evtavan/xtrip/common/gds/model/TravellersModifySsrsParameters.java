/*
 * Gathers the per-traveller SSR changes of a reservation into one list of
 * TravellerModifySsrsParameters and serializes that list after the base identity's data.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Changes of the special service requests of a reservation's travellers.
 */
public class TravellersModifySsrsParameters extends BaseIdentity {

    private static final long serialVersionUID = 595222280021256610L;

    /**
     * Nothing checks for two entries with the same traveller uid; duplicates are kept and
     * serialized in list order.
     */
    private final List<TravellerModifySsrsParameters> modifySsrs = new ArrayList<>();

    public List<TravellerModifySsrsParameters> getModifySsrs() {
        return modifySsrs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "modifySsrs", modifySsrs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        modifySsrs.clear();
        modifySsrs.addAll(XHelper.<TravellerModifySsrsParameters>readCollection(elm, "modifySsrs"));
    }
}
