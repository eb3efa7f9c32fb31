/*
 * Collects the Itinerary elements under one element into CorteosItinerary objects, in the order
 * XmlUtil.getElements returns them, together with the element's Key attribute.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosBLMultiItinerary {
    private /*_declare_p*/ String /*p*/ key/*p_*/;
    private final List<CorteosItinerary> /*p*/ itineraries/*p_*/ = new ArrayList<>();

    public void fromXML/*_x2p*/(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        // Cleared first, so calling fromXML again replaces the list instead of appending to it.
        itineraries.clear();

        for (Element subelm: XmlUtil.getElements(elm, "Itinerary")) {
            CorteosItinerary itinerary = CorteosModelHelper.readObject(subelm, ".", CorteosItinerary::new, CorteosItinerary::fromXML);
            if (itinerary != null) {
                itineraries.add(itinerary);
            }
        }
    }

    public String /*_p*/ getKey/*_p_*/() {
        return key;
    }

    /**
     * Returns the field itself, so changes made by callers show up in this object.
     */
    public List<CorteosItinerary> /*_p*/ getItineraries/*_p_*/() {
        return itineraries;
    }


}
