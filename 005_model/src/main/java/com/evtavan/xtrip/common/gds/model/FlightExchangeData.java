/*
 * Holds the penalties of each passenger type offered for a flight exchange, and moves them to and
 * from XML as one collection element.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Data of a flight offered for an exchange: the penalties of each passenger type.
 */
public class FlightExchangeData extends BaseIdentity {

    private static final long serialVersionUID = 837625286446839445L;

    /**
     * Final, and the getter returns it as is, so callers fill the list in place rather than
     * replacing it.
     */
    private final List<FlightPenalty> penalties = new ArrayList<>();

    public List<FlightPenalty> getPenalties() {
        return penalties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "penalties", penalties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes a read replace the list's contents; without it, reading into a used
        // instance would append to the old penalties.
        penalties.clear();
        penalties.addAll(XHelper.<FlightPenalty>readCollection(elm, "penalties"));
    }
}
