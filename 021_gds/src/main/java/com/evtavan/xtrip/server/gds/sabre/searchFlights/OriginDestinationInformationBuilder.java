/*
 * Builds one OriginDestinationInformation entry for a Sabre low fare search request from a route
 * segment and its optional list of chosen flight segments, then appends it to the request already
 * in the message context. process reads the request, the pairing and an optional maximum
 * connection time, and buildOriginDestinationInformation fills in the locations, the departure
 * date and the time windows. It hands extension data to buildTpaExtensions. With flight segments
 * the entry is marked fixed, each segment becomes a flight entry and the connection time limit is
 * forced to zero; without them, an optional connection limit and a preferred airline are sent
 * instead.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.AirlineType;
import com.evtavan.sabre.bfm.IncludeVendorPrefType;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ.OriginDestinationInformation;
import com.evtavan.sabre.bfm.OriginDestinationFlightAttributeGroup;
import com.evtavan.sabre.bfm.OriginDestinationFlightGroup;
import com.evtavan.sabre.bfm.OriginDestinationFlightType;
import com.evtavan.sabre.bfm.OriginDestinationInformationTPAExtensionsGroup;
import com.evtavan.sabre.bfm.RequestLocationType;
import com.evtavan.sabre.bfm.RequestSpecifiedLocationType;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment;

import java.math.BigInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang.time.FastDateFormat;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OriginDestinationInformationBuilder extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirLowFareSearchRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        RouteSegmentWithFlightSegments rswfs = ctx.getMandatoryObject(IBusGdsSabreContextKeys.ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS);
        // This value is optional and may be null; if it is null and there are no flight segments,
        // no connection time limit is sent.
        Integer maxConnectionTime = ctx.getObject(IBusGdsContextKeys.MAX_CONNECTION_TIME);
        // Each call appends exactly one entry, so running this once per pairing builds the
        // request's legs in call order.
        request.getOriginDestinationInformationList().add(buildOriginDestinationInformation(rswfs, maxConnectionTime));
    }

    /**
     * FastDateFormat instances can be shared across threads, so one static formatter serves all
     * calls; the pattern carries no zone, so the date is rendered in the JVM default time zone.
     */
    private static final FastDateFormat DTF = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss");

    private OriginDestinationInformation buildOriginDestinationInformation(RouteSegmentWithFlightSegments rswfs, Integer maxConnectionTime) {
        OriginDestinationInformation odi = new OriginDestinationInformation();
        // Fixed is set only when specific flights are supplied; otherwise the attribute is left
        // unset rather than set to false.
        if (!rswfs.getFlightSegments().isEmpty()) {
            odi.setFixed(true);
        }
        RouteSegment rs = rswfs.getRouteSegment();
        odi.setOriginLocationRequestSpecifiedLocationType(buildRequestSpecifiedLocationType(rs.getLocationBegin()));
        odi.setDestinationLocationRequestSpecifiedLocationType(buildRequestSpecifiedLocationType(rs.getLocationEnd()));
        odi.setDepartureDateTime(DTF.format(rs.getDate()));

        // Each window comes out null when its begin time is null, so that attribute is simply
        // omitted.
        odi.setDepartureWindow(formatTimeWindow(rs.getDepartureTimeBegin(), rs.getDepartureTimeEnd()));
        odi.setArrivalWindow(formatTimeWindow(rs.getArrivalTimeBegin(), rs.getArrivalTimeEnd()));

        odi.setTPAExtensions1(buildTpaExtensions(rswfs, maxConnectionTime));
        return odi;
    }

    private static OriginDestinationInformation.TPAExtensions buildTpaExtensions(RouteSegmentWithFlightSegments rswfs, Integer maxConnectionTime) {
        RouteSegment rs = rswfs.getRouteSegment();
        // Returns null, so no extensions element is emitted, when there is nothing to send: no
        // connection limit, no flights and no airline.
        if (maxConnectionTime == null && rswfs.getFlightSegments().isEmpty() && rs.getAirline() == null) {
            return null;
        }
        OriginDestinationInformation.TPAExtensions tpaExtensions = new OriginDestinationInformation.TPAExtensions();
        if (!rswfs.getFlightSegments().isEmpty() || maxConnectionTime != null) {
            OriginDestinationInformationTPAExtensionsGroup group = new OriginDestinationInformationTPAExtensionsGroup();
            OriginDestinationInformationTPAExtensionsGroup.ConnectionTime connectionTime = new OriginDestinationInformationTPAExtensionsGroup.ConnectionTime();
            // With flight segments the maximum is always zero, whatever maxConnectionTime holds;
            // without them, the enclosing condition guarantees maxConnectionTime is non-null, so
            // unboxing it here cannot fail.
            connectionTime.setMax(rswfs.getFlightSegments().isEmpty() ? BigInteger.valueOf(maxConnectionTime) : BigInteger.ZERO);
            group.setConnectionTime(connectionTime);
            tpaExtensions.setOriginDestinationInformationTPAExtensionsGroup(group);
        }
        // The flight list and the airline preference exclude each other: when flights are given,
        // an airline on the route segment is ignored.
        if (!rswfs.getFlightSegments().isEmpty()) {
            tpaExtensions.getFlightList().addAll(rswfs.getFlightSegments().stream().map(OriginDestinationInformationBuilder::buildFlight).collect(Collectors.toList()));
        } else if (rs.getAirline() != null) {
            IncludeVendorPrefType includeVendorPref = new IncludeVendorPrefType();
            includeVendorPref.setCode(SabreHelper.getNativeCode(rs.getAirline()));
            tpaExtensions.getIncludeVendorPrefList().add(includeVendorPref);
        }
        return tpaExtensions;
    }

    private static OriginDestinationFlightType buildFlight(FlightSegment flightSegment) {
        OriginDestinationFlightType flight = new OriginDestinationFlightType();
        OriginDestinationFlightAttributeGroup attributes = new OriginDestinationFlightAttributeGroup();
        // The flight number must parse as a short; a non-numeric value or one above 32767 throws
        // NumberFormatException and aborts building the request.
        attributes.setNumber(Short.parseShort(flightSegment.getFlightNumber()));
        attributes.setType("A");
        attributes.setDepartureDateTime(convertDate(flightSegment.getDepartureDateTime()));
        attributes.setArrivalDateTime(convertDate(flightSegment.getArrivalDateTime()));
        flight.setOriginDestinationFlightAttributeGroup(attributes);
        OriginDestinationFlightGroup group = new OriginDestinationFlightGroup();
        group.setOriginLocation(buildRequestLocationType(flightSegment.getOriginLocation().getLocationCode()));
        group.setDestinationLocation(buildRequestLocationType(flightSegment.getDestinationLocation().getLocationCode()));
        AirlineType airline = new AirlineType();
        airline.setMarketing(flightSegment.getMarketingAirline().getCode());
        group.setAirline(airline);
        flight.setOriginDestinationFlightGroup(group);
        return flight;
    }

    /**
     * Parses a year-less segment time such as "03-15T14:30" with DATE_TIME_PATTERN through
     * SabreHelper, which supplies the year, and re-renders it with ISO_DATE_TIME, which adds
     * seconds (…T14:30:00).
     */
    private static String convertDate(String date) {
        return SabreHelper.parseLocalDateTimeWithoutYear(date, DATE_TIME_PATTERN).format(java.time.format.DateTimeFormatter.ISO_DATE_TIME);
    }

    private static RequestSpecifiedLocationType buildRequestSpecifiedLocationType(DictionaryReference<GeoLocation> location) {
        RequestSpecifiedLocationType result = new RequestSpecifiedLocationType();
        // The dictionary location is reduced to its native code;
        // SabreFlightSearchParametersValidator rejects route segments whose codes are blank.
        result.setRequestLocationType(buildRequestLocationType(SabreHelper.getNativeCode(location)));
        return result;
    }

    private static RequestLocationType buildRequestLocationType(String code) {
        RequestLocationType result = new RequestLocationType();
        result.setLocationCode(code);
        result.setString("");
        return result;
    }

    /**
     * Joins begin and end as HHmm strings: begin 480 and end 720 give "08001200", begin 480 alone
     * gives "0800", and both null give null. An end without a begin throws.
     */
    private static String formatTimeWindow(Integer begin, Integer end) {
        if (begin != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(formatTime(begin));
            if (end != null) {
                sb.append(formatTime(end));
            }
            return sb.toString();
        } else if (end != null) {
            throw Xeption.forDeveloper("time end without time begin, should have been handled by validation");
        }
        return null;
    }

    /**
     * Joda formatters are immutable, so one static instance is shared by all calls.
     */
    private static final DateTimeFormatter TIME_WINDOW_FORMATTER = DateTimeFormat.forPattern("HHmm");

    // value is minutes since midnight
    private static String formatTime(Integer value) {
        // Minutes are multiplied by a long constant, so the product is computed in long
        // arithmetic: 90 minutes gives 5,400,000 ms, which prints as "0130".
        LocalTime tb = LocalTime.fromMillisOfDay(value * 60000L);
        return TIME_WINDOW_FORMATTER.print(tb);
    }

    /**
     * Matches the month-day-time strings of the flight segments, which carry no year; convertDate
     * depends on this layout.
     */
    private static final String DATE_TIME_PATTERN = "MM-dd'T'HH:mm";
}
