/*
 * Filters a collection of found flights in the message context against the search request,
 * removing in place those that fail. process reads the flights, search parameters and GDS
 * capabilities, then runs each flight through up to five checks in a fixed order: requested flight
 * numbers, route-segment airline, route-segment flight number, preferred airlines and leg time
 * windows. The two route-segment checks run only when the GDS could not apply those filters
 * itself. When rule tracing is enabled, each removed flight is traced once, with the reason of the
 * first check it failed.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class EnforceFlightSearchParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Flight> flights = (Collection<Flight>) ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        // Returning here, before the mandatory lookups, means an absent or empty flight list needs
        // no search parameters or capabilities in the context.
        if (flights == null || flights.isEmpty()) {
            return;
        }
        FlightSearchParameters parameters = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        GdsCapabilities gdsCapabilities = (GdsCapabilities) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_CAPABILITIES);
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        // The builder is fetched only when tracing is active and rule traces are saved; it may
        // still be null, so every trace call below checks it.
        GdsTracingItemBuilder<Flight> builder = isSaveRulesTraces ? (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER) : null;
        // Both enforcement flags are computed once for the whole list: a check runs only when the
        // GDS lacks support for that filter and at least one route segment uses it. Airline-only
        // segments (no flight number) trigger the airline check, and segments with both set
        // trigger the flight-number check.
        boolean needEnforceRouteSegmentAirline = !gdsCapabilities.isSearchRouteSegmentAirlineSupported() && hasSearchRouteSegmentAirline(parameters);
        boolean needEnforceRouteSegmentFlightNumber = !gdsCapabilities.isSearchRouteSegmentFlightNumberSupported() && hasSearchRouteSegmentFlightNumber(parameters);
        Iterator<Flight> it = flights.iterator();
        while (it.hasNext()) {
            Flight flight = it.next();
            // Set before any check, so flights that are removed and traced below also carry the
            // parameters.
            flight.setSearchParameters(parameters);
            if (!parameters.getFlightNumbers().isEmpty()) {
                if (!matchesFlightNumbers(flight, parameters)) {
                    // Iterator removal changes the collection taken from the context directly;
                    // continue skips the later checks so a flight is traced only once.
                    it.remove();
                    if (builder != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE, "excluded flight: not matches by flightNumbers");
                    }
                    continue;
                }
            }
            if (needEnforceRouteSegmentAirline) {
                if (!matchesRouteSegmentAirline(flight, parameters)) {
                    it.remove();
                    if (builder != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE, "excluded flight: not matches route segment airline");
                    }
                    continue;
                }
            }
            if (needEnforceRouteSegmentFlightNumber) {
                if (!matchesRouteSegmentFlightNumber(flight, parameters)) {
                    it.remove();
                    if (builder != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE, "excluded flight: not matches route segment flightNumber");
                    }
                    continue;
                }
            }
            if (!parameters.getPreferredAirlines().isEmpty()) {
                if (!matchesPreferredAirlines(flight, parameters)) {
                    it.remove();
                    if (builder != null) {
                        builder.traceFlightLogic(flight, MessageType.MESSAGE, "excluded flight: not matches preferred airlines");
                    }
                    continue;
                }
            }
            // A non-blank result is the text of the first violated time bound and becomes the
            // trace reason.
            String mes = checkTimeRestriction(flight, parameters);
            if (TextUtil.nonBlank(mes)) {
                it.remove();
                if (builder != null) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, mes);
                }
            }
        }
    }

    private static boolean hasSearchRouteSegmentAirline(FlightSearchParameters parameters) {
        return parameters.getRoute().stream().anyMatch(rs -> rs.getAirline() != null && rs.getFlightNumber() == null);
    }

    /**
     * Legs are matched to route segments by index: leg i is checked against route segment i, and
     * every segment of that leg must carry the requested airline. Example: route segment 0 asks
     * for airline A and leg 0 has segments by A and B, so the flight fails.
     */
    private static boolean matchesRouteSegmentAirline(Flight flight, FlightSearchParameters parameters) {
        List<List<FlightSegment>> legs = FlightHelper.getFlightLegs(flight);
        for (int i = 0; i < legs.size(); i++) {
            DictionaryReference<Airline> airline = parameters.getRoute().get(i).getAirline();
            if (airline != null) {
                if (legs.get(i).stream().anyMatch(fs -> !airline.equals(fs.getAirline()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasSearchRouteSegmentFlightNumber(FlightSearchParameters parameters) {
        return parameters.getRoute().stream().anyMatch(rs -> rs.getAirline() != null && rs.getFlightNumber() != null);
    }

    /**
     * Like the airline check, but a leg passes only when all its segments match both the airline
     * and the flight number of its route segment; route segments with only one of the two set are
     * ignored here.
     */
    private static boolean matchesRouteSegmentFlightNumber(Flight flight, FlightSearchParameters parameters) {
        List<List<FlightSegment>> legs = FlightHelper.getFlightLegs(flight);
        for (int i = 0; i < legs.size(); i++) {
            RouteSegment rs = parameters.getRoute().get(i);
            DictionaryReference<Airline> airline = rs.getAirline();
            String flightNumber = rs.getFlightNumber();
            if (airline != null && flightNumber != null) {
                if (legs.get(i).stream().anyMatch(fs -> !airline.equals(fs.getAirline()) || !flightNumber.equals(fs.getFlightNumber()))) {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Passes when any segment from any segment tariff matches any requested flight number, so one
     * matching segment keeps the whole flight.
     */
    private static boolean matchesFlightNumbers(Flight flight, FlightSearchParameters parameters) {
        return flight.getSegmentTariffs().stream().map(FlightSegmentTariff::getSegments).flatMap(Collection::stream).anyMatch(fs -> matchesFlightNumber(fs, parameters));
    }

    private static boolean matchesFlightNumber(FlightSegment fs, FlightSearchParameters parameters) {
        // The flight numbers must be equal via MiscUtil.equals; the airline is compared only when
        // the requested number names one.
        return parameters.getFlightNumbers().stream().anyMatch(qfn -> MiscUtil.equals(fs.getFlightNumber(), qfn.getFlightNumber()) && (qfn.getAirline() == null || qfn.getAirline().equals(fs.getAirline())));
    }

    private static boolean matchesPreferredAirlines(Flight flight, FlightSearchParameters parameters) {
        // Unlike the flight-number check, every segment's airline must be in the preferred list,
        // so one segment from another airline removes the flight.
        return FlightHelper.getSegments(flight).stream().allMatch(fs -> parameters.getPreferredAirlines().contains(fs.getAirline()));
    }

    // Returns the reason the flight violates a leg time filter, or null when all filters pass
    private static String checkTimeRestriction(Flight flight, FlightSearchParameters fsp) {
        List<List<FlightSegment>> flightLegs = FlightHelper.getFlightLegs(flight);
        // The loop stops at the shorter of the route and the flight's legs, so extra legs or extra
        // route segments are not checked.
        for (int ind = 0; ind < fsp.getRoute().size() && ind < flightLegs.size(); ind++) {
            RouteSegment routeSegment = fsp.getRoute().get(ind);
            List<FlightSegment> flightSegments = flightLegs.get(ind);
            // Departure bounds use the start of the leg's first segment and arrival bounds the end
            // of its last segment.
            FlightSegment firstSegment = flightSegments.get(0);
            FlightSegment lastSegment = flightSegments.get(flightSegments.size() - 1);
            if (routeSegment.getDepartureTimeBegin() != null) {
                int minutes = MiscUtil.getMinutes(firstSegment.getDateBegin());
                // Example: a departure lower bound of 360 and a first segment at minute 300 gives
                // 300 < 360, so this reason is returned and the remaining bounds and legs are not
                // checked.
                if (minutes < routeSegment.getDepartureTimeBegin()) {
                    return String.format("У плеча %s время вылета %s (мин) меньше заданного фильтра %s", getLegInfo(routeSegment), minutes, routeSegment.getDepartureTimeBegin());
                }
            }
            if (routeSegment.getDepartureTimeEnd() != null) {
                int minutes = MiscUtil.getMinutes(firstSegment.getDateBegin());
                if (minutes > routeSegment.getDepartureTimeEnd()) {
                    return String.format("У плеча %s время вылета %s (мин) большего заданного фильтра %s", getLegInfo(routeSegment), minutes, routeSegment.getDepartureTimeEnd());
                }
            }
            if (routeSegment.getArrivalTimeBegin() != null) {
                // Arrival filters compare against the last segment's end time.
                int minutes = MiscUtil.getMinutes(lastSegment.getDateEnd());
                if (minutes < routeSegment.getArrivalTimeBegin()) {
                    return String.format("У плеча %s время прилета %s (мин) меньше заданного фильтра %s", getLegInfo(routeSegment), minutes, routeSegment.getArrivalTimeBegin());
                }
            }
            if (routeSegment.getArrivalTimeEnd() != null) {
                // This arrival bound compares against the last segment's end time.
                int minutes = MiscUtil.getMinutes(lastSegment.getDateEnd());
                if (minutes > routeSegment.getArrivalTimeEnd()) {
                    return String.format("У плеча %s время прилета %s (мин) большего заданного фильтра %s", getLegInfo(routeSegment), minutes, routeSegment.getArrivalTimeEnd());
                }
            }
        }
        return null;
    }

    private static String getLegInfo(RouteSegment routeSegment) {
        // Builds the leg label for the time messages from the begin and end location codes, e.g.
        // codes AAA and BBB give AAA-BBB.
        return routeSegment.getLocationBegin().getCode() + "-" + routeSegment.getLocationEnd().getCode();
    }
}
