/*
 * Turns each air segment of a Sabre GetReservation response into a Segment and stores the list
 * under SEGMENTS. Response segments are paired by position with the flight's segments from
 * FlightHelper. The i-th air segment takes these values from the i-th flight segment: its GDS id
 * (looked up by the flight segment's uid in the SEGMENT_GDS_IDS map), its starting flag, its
 * marriage group and its operating airline short name. Route, times, carriers, class, meal and
 * status come from the response.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringUtils;

public class GetReservationSegmentsParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Map<String, String> segmentGdsIds = ctx.getMandatoryObject(IBusGdsSabreContextKeys.SEGMENT_GDS_IDS);
        List<Segment> segments = parseSegments(response, flight, segmentGdsIds);
        ctx.putObject(IBusGdsContextKeys.SEGMENTS, segments);
    }


    /**
     * The flight must have at least as many segments as the response has air segments, or get(i)
     * throws IndexOutOfBoundsException. Output order follows the response.
     */
    private List<Segment> parseSegments(GetReservationRSType response, Flight flight, Map<String, String> segmentGdsIds) throws Exception {
        List<Segment> segments = new ArrayList<>();
        int i = 0;
        List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
        for (AirType air : GetReservationHelper.getAirs(response)) {
            Segment s = new Segment();
            DictionaryReference<Airline> marketingAirline = SabreHelper.resolveNativeCode(Airline.class, air.getMarketingAirlineCode());
            s.setAirline(marketingAirline);
            // The airline locator is set only when the whole reference id matches the supplier
            // pattern, taking its first group; a null id leaves it unset.
            Matcher airlineLocatorMatcher = air.getAirlineRefId() == null ? null : GetReservationHelper.PATTERN_SUPPLIER_REF.matcher(air.getAirlineRefId());
            if (airlineLocatorMatcher != null && airlineLocatorMatcher.matches()) {
                s.setAirlineLocator(airlineLocatorMatcher.group(1));
            }
            DictionaryReference<GeoLocation> locationBegin = SabreHelper.resolveNativeCode(GeoLocation.class, air.getDepartureAirport());
            s.setDepartureLocation(locationBegin);
            s.setDepartCityCode(GetReservationHelper.getCityCode(locationBegin));
            s.setDepartTerminal(air.getDepartureTerminalCode());
            DictionaryReference<GeoLocation> locationEnd = SabreHelper.resolveNativeCode(GeoLocation.class, air.getArrivalAirport());
            s.setArriveLocation(locationEnd);
            s.setArriveCityCode(GetReservationHelper.getCityCode(locationEnd));
            s.setArriveTerminal(air.getArrivalTerminalCode());
            s.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, air.getEquipmentType()));
            s.setClassOfSvcCode(air.getResBookDesigCode());
            // A present operating airline always becomes the code-share carrier, and the
            // code-share flag is set only when it differs from the marketing airline. Marketing X
            // with operating Y gives flag true and carrier Y. Operating X gives flag unset and
            // carrier X. No operating airline falls back to the marketing carrier.
            DictionaryReference<Airline> operatingAirline = GetReservationHelper.getOperatingAirline(air);
            if (operatingAirline != null) {
                if (!MiscUtil.equals(operatingAirline, marketingAirline)) {
                    s.setCodeShare(true);
                }
                s.setCodeShareCarrier(operatingAirline);
            } else {
                s.setCodeShareCarrier(marketingAirline);
            }
            s.setDefaultCodeSystem(CodeSystem.IATA);
            s.setStartDate(GetReservationHelper.getActualDepartureTime(air));
            s.setEndDate(GetReservationHelper.getActualArrivalTime(air));
            if (air.getElapsedTime() != null) {
                s.setFlightDuration(GetReservationHelper.getTravelDuration(air.getElapsedTime()));
            }
            s.setFlightNo(GetReservationHelper.getFlightNumber(air));

            // Only the first meal entry is used. If its code maps to several dictionary items, the
            // one the set's iterator yields first is chosen; an unknown code leaves the indicator
            // unset.
            if (air.getMealList() != null && air.getMealList().size() > 0) {
                Set<MealServiceIndicator> items = DictHelper.getDictionaryItemsByCode(MealServiceIndicator.class,
                        air.getMealList().get(0).getCode());
                if (!items.isEmpty()) {
                    s.setMealServiceIndicator((DictionaryReference<MealServiceIndicator>) items.iterator().next().toReference());
                }
            }
            // A blank stop quantity leaves the stop count unset; any other value must parse as an
            // integer.
            if (!StringUtils.isBlank(air.getStopQuantity())) {
                s.setNoOfStops(Integer.valueOf(air.getStopQuantity()));
            }

            // A flight segment whose uid is absent from the map gets a null GDS id.
            s.setGdsId(segmentGdsIds.get(flightSegments.get(i).getUid()));
            s.setStarting(flightSegments.get(i).isStarting());
            s.setMarriageGrp(SabreCustomPropertiesHelper.getMarriageGrp(flightSegments.get(i)));
            s.setStatus(air.getActionCode());
            s.addTechStopInfos(GetReservationHelper.readTechStops(air));
            // Miles flown must be a decimal integer string: Integer.valueOf throws
            // NumberFormatException on null or non-numeric input, which aborts the whole parse.
            s.setFlightDistanceMiles(Integer.valueOf(air.getAirMilesFlown()));
            s.setOperatingAirlineCompanyShortName(flightSegments.get(i).getOperatingAirlineCompanyShortName());
            segments.add(s);
            // i advances only after the segment is added, keeping response and flight segment
            // positions in step.
            i++;
        }
        return segments;
    }


}
