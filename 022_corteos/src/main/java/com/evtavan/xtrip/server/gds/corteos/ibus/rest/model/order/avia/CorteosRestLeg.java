/*
 * One leg of a mask's route: a route string, a total duration and the flights that make it up,
 * each parsed by CorteosRestFlight.fromXML through readObject.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestLeg {
    private String route;
    private Integer durationMinutes;
    private final List<CorteosRestFlight> flights = new ArrayList<>();

    public String getRoute() {
        return route;
    }

    public Integer getDurationMinutes() {
        return durationMinutes;
    }

    public List<CorteosRestFlight> getFlights() {
        return flights;
    }

    void fromXML(Element legElm) throws Exception {
        route = CorteosModelHelper.readString(legElm, "@Route");
        // This is the leg total, read from an attribute; it is distinct from each flight's own
        // LegDurationMinutes element.
        durationMinutes = XHelper.readInt(legElm, "@DurationMinutes");
        // Cleared before the loop so that re-parsing replaces the flights rather than adding to
        // them; readObject nulls are skipped.
        flights.clear();
        for (Element flightElm : XmlUtil.getElements(legElm, "Flights/Flight")) {
            CorteosRestFlight flight = CorteosModelHelper.readObject(flightElm, ".", CorteosRestFlight::new, CorteosRestFlight::fromXML);
            if (flight != null) {
                flights.add(flight);
            }
        }
    }
}
