/*
 * Turns the search route plus the per-segment VerifyFlightDetails responses into route segments,
 * each paired with its flight segments. process reads the search parameters and the optional map
 * from route segment to sub-context. calculate then takes one of three paths: there is no map, the
 * map does not cover every route segment, or it covers all of them. Only in the full-coverage path
 * are consecutive flights grouped into legs by calculateLegs and splitSameDayRoundtrip, which
 * compare cities from getCity. That path also replaces the search route with one merged segment
 * per leg, so later steps see the reduced route.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights.flightDetails;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.RouteSegmentWithFlightSegments;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Calculates wrapped route segments based on flight numbers.<br/>
 * In: IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, IBusGdsSabreContextKeys.VERIFY_FLIGHT_DETAILS_MAP<br/>
 * Out: IBusGdsSabreContextKeys.ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS_LIST<br/>
 */
public class CalculateRouteSegmentWithFlightNumbers extends BaseProcessor{
    /**
     * date-time format from SABRE VerifyFlightDetails response
     */
    private static final String DATE_TIME_PATTERN = "MM-dd'T'HH:mm";

    /**
     * The details map is read with getObject, so it may be absent, while the search parameters are
     * mandatory. calculate can also rewrite the route inside that same parameters object.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        @SuppressWarnings("unchecked")
        Map<RouteSegment, MessageContext> flightDetails = (Map<RouteSegment, MessageContext>) ctx.getObject(IBusGdsSabreContextKeys.VERIFY_FLIGHT_DETAILS_MAP);
        ctx.putObject(IBusGdsSabreContextKeys.ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS_LIST,
                calculate(fsp, flightDetails));
    }

    /**
     * In the first two branches the output has one entry per route segment. In the third it has
     * one entry per leg, which can be fewer. The branch choice compares entry counts only, and a
     * map with as many entries as the route is treated as full coverage, with every route segment
     * looked up in it.
     */
    private static List<RouteSegmentWithFlightSegments> calculate(FlightSearchParameters fsp,
                                                                  Map<RouteSegment, MessageContext> flightDetails) {
        if(flightDetails == null){
            // no flight details were requested
            return fsp.getRoute().stream().map(routeSegment ->
                    new RouteSegmentWithFlightSegments(routeSegment, Collections.emptyList())
            ).collect(Collectors.toList());

        } else if(flightDetails.size() != fsp.getRoute().size()){
            // possible that some route segments don't have flight number specified and no flight details were requested for them
            // just link any flight details we have with route segments nothing no calculation should be applied
            return fsp.getRoute().stream().map(routeSegment ->
                    new RouteSegmentWithFlightSegments(routeSegment,
                            flightDetails.containsKey(routeSegment) ?
                                    Collections.singletonList(getFlightSegment(flightDetails.get(routeSegment))) : Collections.emptyList())
            ).collect(Collectors.toList());
        } else {
            // in other case flightDetails contain route segments for every route segment in fsp for which flight number is set.
            List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> flightSegments =
                    fsp.getRoute().stream().map(flightDetails::get).map(CalculateRouteSegmentWithFlightNumbers::getFlightSegment).collect(Collectors.toList());
            // Each flight segment comes from the route segment at the same position, and legs keep
            // that order with sizes summing to the route size. This is what lets idx step through
            // the route in lockstep with the legs.
            List<List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment>> legs = calculateLegs(flightSegments);
            List<RouteSegmentWithFlightSegments> result = new ArrayList<>(legs.size());
            int idx = 0;
            for(List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> leg: legs){
                // For a three-segment leg starting at idx 2, legStart is route element 2 and
                // legEnd is route element 4, and idx then advances to 5.
                RouteSegment legStart = fsp.getRoute().get(idx);
                RouteSegment legEnd = fsp.getRoute().get(idx + leg.size() - 1);
                RouteSegment rs = merge(legStart, legEnd);
                result.add(new RouteSegmentWithFlightSegments(rs, leg));
                idx += leg.size();
            }
            // The route list is changed in place, so the shared FlightSearchParameters now holds
            // one merged segment per leg for anything that reads it afterwards.
            fsp.getRoute().clear();
            fsp.getRoute().addAll(result.stream().map(RouteSegmentWithFlightSegments::getRouteSegment).collect(Collectors.toList()));
            return result;
        }
    }


    /**
     * Builds a new segment that departs like legStart and arrives like legEnd. Origin, date and
     * departure window come from the first segment, and destination and arrival window from the
     * last. Fields not set here, such as flight number and airline, stay unset on the merged
     * segment.
     */
    private static RouteSegment merge(RouteSegment legStart, RouteSegment legEnd) {
        RouteSegment rs = new RouteSegment();
        rs.setLocationBegin(legStart.getLocationBegin());
        rs.setLocationEnd(legEnd.getLocationEnd());
        rs.setDate(legStart.getDate());
        rs.setDepartureTimeBegin(legStart.getDepartureTimeBegin());
        rs.setDepartureTimeEnd(legStart.getDepartureTimeEnd());
        rs.setArrivalTimeBegin(legEnd.getArrivalTimeBegin());
        rs.setArrivalTimeEnd(legEnd.getArrivalTimeEnd());
        return rs;
    }

    /**
     * Walks the segments in order and starts a new leg when the next flight does not leave from
     * the city the previous one reached, or leaves more than 24 whole hours after that arrival. If
     * parsing or a city lookup throws, the exception is reported and every segment becomes its own
     * one-segment leg, so a partition is always returned.
     */
    private static List<List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment>> calculateLegs(
            List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> segments){
        try {
            List<List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment>> result = new ArrayList<>();
            List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> currentLeg = null;
            VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment lastSegment = null;
            for(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment segment: segments){
                if(currentLeg == null){
                    currentLeg = new ArrayList<>();
                }
                // The first segment has nothing to compare against, so it simply opens the first
                // leg.
                if(lastSegment == null){
                    currentLeg.add(segment);
                } else {
                    DictionaryReference<GeoLocation> arrivalCity = getCity(lastSegment.getDestinationLocation().getLocationCode());
                    DictionaryReference<GeoLocation> departureCity = getCity(segment.getOriginLocation().getLocationCode());
                    LocalDateTime arrivalDateTime = SabreHelper.parseLocalDateTimeWithoutYear(lastSegment.getArrivalDateTime(), DATE_TIME_PATTERN);
                    LocalDateTime departureDateTime = SabreHelper.parseLocalDateTimeWithoutYear(segment.getDepartureDateTime(), DATE_TIME_PATTERN);
                    // toHours truncates, so a gap just under 25 hours still joins the leg. For
                    // example, an arrival at 10:00 and a departure next day at 10:59 gives 24,
                    // which is not over 24, while a departure next day at 11:00 gives 25 and
                    // starts a new leg.
                    if(!arrivalCity.equals(departureCity)
                            || Duration.between(arrivalDateTime, departureDateTime).toHours() > 24 ){
                        // add current leg to list, create a new one
                        result.add(currentLeg);
                        currentLeg = new ArrayList<>();
                    }
                    currentLeg.add(segment);
                }
                // Updated on every pass, so each comparison is with the immediately preceding
                // flight even right after a new leg began.
                lastSegment = segment;
            }
            // add the last leg
            result.add(currentLeg);
            // handle round trips of short duration when outbound and return share the same route
            // e.g. route SVO-MOW-SVO on the same day HH:MM < 24h
            result = result.stream().flatMap(CalculateRouteSegmentWithFlightNumbers::splitSameDayRoundtrip).collect(Collectors.toList());
            return result;
        } catch (Exception ex){
            IncidentsLog.reportException("calculateLegs failed", ex);
            // The fallback keeps the segment order and count, which calculate relies on when
            // indexing the route.
            return segments.stream().map(Collections::singletonList).collect(Collectors.toList());
        }
    }

    /**
     * A multi-segment leg that ends in its starting city may be an outbound and a return joined
     * because the gap was short. An even-length leg whose first-half city path equals its
     * second-half path reversed is cut in the middle. For A→B, B→C, C→B, B→A, middleIdx is 2,
     * outbound is [A,B,C] and inbound [C,B,A] reverses to [A,B,C], so it becomes two two-segment
     * legs. Any other loop, such as the odd A→B→C→A, becomes single-segment legs.
     */
    private static Stream<List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment>> splitSameDayRoundtrip(
            List<VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment> leg) {
        if(leg.size() > 1){
            VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment firstSegment = leg.get(0);
            VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment lastSegment = leg.get(leg.size() - 1);
            DictionaryReference<GeoLocation> cityFrom = getCity(firstSegment.getOriginLocation().getLocationCode());
            DictionaryReference<GeoLocation> cityTo = getCity(lastSegment.getDestinationLocation().getLocationCode());
            if(cityFrom.equals(cityTo)){
                if(leg.size() % 2 == 0){
                    int middleIdx = leg.size() / 2;
                    // Each path is the origin city of its half followed by the destination city of
                    // every segment in that half.
                    List<DictionaryReference<GeoLocation>> outboundCities = Stream.concat(
                            Stream.of(getCity(leg.get(0).getOriginLocation().getLocationCode())),
                            leg.subList(0, middleIdx).stream()
                                    .map(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment::getDestinationLocation)
                                    .map(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation::getLocationCode)
                                    .map(CalculateRouteSegmentWithFlightNumbers::getCity)
                    ).collect(Collectors.toList());
                    List<DictionaryReference<GeoLocation>> inboundCitiesReverse = Stream.concat(
                            Stream.of(getCity(leg.get(middleIdx).getOriginLocation().getLocationCode())),
                            leg.subList(middleIdx, leg.size()).stream()
                                    .map(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment::getDestinationLocation)
                                    .map(VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DestinationLocation::getLocationCode)
                                    .map(CalculateRouteSegmentWithFlightNumbers::getCity)
                    ).collect(Collectors.toList());
                    Collections.reverse(inboundCitiesReverse);
                    if(outboundCities.equals(inboundCitiesReverse)){
                        // subList returns views backed by leg rather than copies.
                        return Stream.of(leg.subList(0, middleIdx), leg.subList(middleIdx, leg.size()));
                    }
                }

                // don't know which segment connects where - treat every segment as a separate leg
                return leg.stream().map(Collections::singletonList);
            }
        }
        // Single-segment legs and legs ending in a different city pass through unchanged.
        return Stream.of(leg);
    }

    /**
     * Resolves a native location code to a dictionary entry and returns that entry's parent
     * reference. The leg logic compares these parents, so two codes with the same parent count as
     * the same city.
     */
    private static DictionaryReference<GeoLocation> getCity(String code) {
        return DictionaryCache.get().resolveReference(SabreHelper.resolveNativeCode(GeoLocation.class, code)).getParent();
    }

    /**
     * Each sub-context holds one VerifyFlightDetails response, and the code takes its single
     * origin-destination option and that option's single flight segment, giving one flight per
     * route segment.
     */
    private static VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment getFlightSegment(MessageContext subctx) {
        VerifyFlightDetailsRS response = (VerifyFlightDetailsRS) subctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        return CollectionUtil.single(CollectionUtil.single(response.getOriginDestinationOptions().getOriginDestinationOptionList()).getFlightSegmentList());
    }
}
