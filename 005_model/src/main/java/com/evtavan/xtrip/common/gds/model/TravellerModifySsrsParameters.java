/*
 * Describes the SSR changes for one traveller, who is named by uid: new segment-bound requests to
 * add and string identifiers of existing ones to remove. Both lists are final and are returned by
 * their getters, so callers edit them in place, and fromXML clears each list before refilling it.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Special service requests of a traveller to add and to remove.
 */
public class TravellerModifySsrsParameters extends BaseIdentity {

    private static final long serialVersionUID = 129784997253569458L;

    private String travellerUid;
    private final List<SegmentSpecialServiceRequest> addSsrs = new ArrayList<>();
    /**
     * Removals are plain strings while additions carry the full request and its segment uid;
     * nothing here checks the removal strings against existing requests.
     */
    private final List<String> removeSsrs = new ArrayList<>();

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public List<SegmentSpecialServiceRequest> getAddSsrs() {
        return addSsrs;
    }

    public List<String> getRemoveSsrs() {
        return removeSsrs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeCollection(elm, "addSsrs", addSsrs);
        XHelper.writeCollection(elm, "removeSsrs", removeSsrs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        travellerUid = XHelper.readObject(elm, "travellerUid");
        addSsrs.clear();
        addSsrs.addAll(XHelper.<SegmentSpecialServiceRequest>readCollection(elm, "addSsrs"));
        // Each list is cleared right before its own read, so a reused object ends up holding only
        // the entries read.
        removeSsrs.clear();
        removeSsrs.addAll(XHelper.<String>readCollection(elm, "removeSsrs"));
    }
}
