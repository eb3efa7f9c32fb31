/*
 * Keeps the requested route intact across a wrapped step. before takes the route from the search
 * parameters, or from the flight when there are no parameters, and stores it in the context. after
 * writes that stored route back into the requested route of each resulting flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RetainRequestedRouteAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        List<RouteSegment> requestedRoute;
        // Search parameters take precedence. A flight is required only when they are absent, so a
        // context with neither fails in before.
        if (fsp!=null){
            requestedRoute = fsp.getRoute();
        } else {
            Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            requestedRoute = flight.getRequestedRoute();
        }

        // snapshot, so that clearing the flight's own list in after() does not empty the stored route
        ctx.putObject(IBusGdsContextKeys.REQUESTED_ROUTE, Collections.unmodifiableList(new ArrayList<>(requestedRoute)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void after(MessageContext ctx) throws Exception {
        // This is required, so after depends on before having run on the same context.
        List<RouteSegment> requestedRoute = ctx.getMandatoryObject(IBusGdsContextKeys.REQUESTED_ROUTE);
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // The flights collection and the single flight are both updated when present, so each
        // receives the same segments.
        if (flights!=null) flights.forEach(f-> setRequestRoute(f,requestedRoute));
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        if (flight!=null) setRequestRoute(flight,requestedRoute);
    }

    /**
     * The flight's existing list is refilled in place rather than replaced, so any holder of that
     * list object sees the restored route.
     */
    private static void setRequestRoute(Flight flight, List<RouteSegment> requestedRoute) {
        flight.getRequestedRoute().clear();
        flight.getRequestedRoute().addAll(requestedRoute);
    }
}
