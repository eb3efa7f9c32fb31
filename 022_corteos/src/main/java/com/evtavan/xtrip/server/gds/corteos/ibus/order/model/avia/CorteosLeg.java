/*
 * Reads one leg: its Key attribute and each Flight element, in the order found, as a
 * CorteosFlight.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosLeg {
    private /*_declare_p*/ String /*p*/ key/*p_*/;
    private final List<CorteosFlight> /*p*/ flights/*p_*/ = new ArrayList<>();

    public String /*_p*/ getKey/*_p_*/() {
        return key;
    }

    public List<CorteosFlight> /*_p*/ getFlights/*_p_*/() {
        return flights;
    }

    void fromXML/*_x2p*/(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        // Cleared so that repeated fromXML calls replace the flights. Null results from readObject
        // are dropped, so the list holds no nulls.
        flights.clear();
        for (Element subelm: XmlUtil.getElements(elm, "Flight")) {
            CorteosFlight itinerary = CorteosModelHelper.readObject(subelm, ".", CorteosFlight::new, CorteosFlight::fromXML);
            if (itinerary != null) {
                flights.add(itinerary);
            }
        }

    }
}
