/*
 * Top of the air-order tree: fromXML reads the order total and builds one CorteosRestItinerary per
 * Itinerary child, and each of those builds its masks, legs, flights, passengers and SSRs. This
 * fromXML is public while the nested ones are package-private, so parsing starts here.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestItineraries {
    private BigDecimal total;
    private final List<CorteosRestItinerary> itineraries = new ArrayList<>();

    public BigDecimal getTotal() {
        return total;
    }

    public List<CorteosRestItinerary> getItineraries() {
        return itineraries;
    }

    public void fromXML(Element itinerariesElm) throws Exception {
        total = CorteosModelHelper.readBigDecimal(itinerariesElm, "@Total");
        // Cleared before refilling so repeated calls do not duplicate entries; any itinerary for
        // which readObject yields null is skipped.
        itineraries.clear();
        for (Element itineraryElm : XmlUtil.getElements(itinerariesElm, "Itinerary")) {
            CorteosRestItinerary itinerary = CorteosModelHelper.readObject(itineraryElm, ".", CorteosRestItinerary::new, CorteosRestItinerary::fromXML);
            if (itinerary != null) {
                itineraries.add(itinerary);
            }
        }
    }
}
