/*
 * Builds a Sabre GetAncillaryOffersRQ in booking payload mode from the context flight and stores
 * it in the context, together with the service action code and service class. Segments are first
 * turned into request segments numbered seg_1, seg_2, ... with matching flight_N details. Each
 * non-infant passenger then gets a passenger itinerary whose passenger segments point back to
 * those request segments by id. Fare infos matching a passenger's type are added to the shared
 * fare list and linked to passenger segments through fare break associations.
 */
package com.evtavan.xtrip.server.gds.sabre.getAncillaryFees;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.merch.ancillary.offer.v03.GetAncillaryOffersRQ;
import com.zendanix.services.merch.ancillary.offer.v03.GetAncillaryOffersService;
import com.zendanix.services.merch.fare.v03.FareBreakAssociation;
import com.zendanix.services.merch.fare.v03.FareInfo;
import com.zendanix.services.merch.itinerary.v03.PassengerSegment;
import com.zendanix.services.merch.itinerary.v03.Segment;
import com.zendanix.services.merch.passenger.v03.Passenger;
import com.zendanix.services.merch.request.v03.RequestType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class GetAncillaryOffersRQBuilder
        extends BaseProcessor {

    /**
     * These prefixes combine with 1-based counters into ids, for example pax_2 for the second
     * non-infant passenger, seg_3 for the third segment and fare_5 for the fifth fare info added.
     */
    private static final String passengerIdPrefix = "pax_";
    private static final String flightIdPrefix = "flight_";
    private static final String segmentIdPrefix = "seg_";

    private static final String requestMode = "booking";
    private static final String fareIdPrefix = "fare_";


    @Override
    public void process(MessageContext ctx)
            throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        // Holds one passenger type per seat entry, in seat order; the loop below indexes this
        // list.
        List<DictionaryReference<PassengerType>> passengersTypes = flight.getSeats().stream().map(SeatPreferences::getPassengerType).collect(Collectors.toList());

        GetAncillaryOffersRQ request = new GetAncillaryOffersRQ();
        request.setRequestType(RequestType.PAYLOAD);
        request.setRequestMode(requestMode);

        GetAncillaryOffersRQ.QueryByItinerary queryByItinerary = new GetAncillaryOffersRQ.QueryByItinerary();
        queryByItinerary.getSegment().addAll(getRequestSegmentsList(segments));
        request.setQueryByItinerary(queryByItinerary);


        // fareInfoIndex runs across all passengers so that fare ids stay distinct. fareInfo keeps
        // the last fare added and carries over from one segment and passenger to the next.
        int fareInfoIndex = 0;
        FareInfo fareInfo = null;
        int passengerIndex = 0;
        for (int i = 0; i < passengersTypes.size(); i++) {
            // Infants get no passenger itinerary and do not advance passengerIndex, so with three
            // passengers where the second is an infant, the ids are pax_1 and pax_2.
            if (!DictHelper.isInfantPassengerType(passengersTypes.get(i))) {
                GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary qpi = new GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary();
                Passenger passenger = new Passenger();
                passenger.setId(passengerIdPrefix + ++passengerIndex);
                passenger.setType(SabreHelper.getNativeCode(passengersTypes.get(i)));
                qpi.setPassenger(passenger);
                GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary.PassengerItinerary pi = new GetAncillaryOffersRQ.QueryByItinerary.QueryPassengerItinerary.PassengerItinerary();
                qpi.getPassengerItinerary().add(pi);
                queryByItinerary.getQueryPassengerItinerary().add(qpi);

                // Restarts for each passenger, so fare component ids are numbered 1, 2, ... within
                // one passenger's itinerary.
                int fareComponentId = 0;
                for (int j = 0; j < segments.size(); j++) {
                    FlightSegment flightSegment = segments.get(j);
                    PassengerSegment passengerSegment = new PassengerSegment();
                    // Request segments were built with the same seg_(j+1) ids in the same order,
                    // so this lookup finds the j-th segment.
                    passengerSegment.setSegmentRef(findSegmentById(queryByItinerary.getSegment(), segmentIdPrefix + (1 + j)));
                    pi.getPassengerSegment().add(passengerSegment);
                    for (com.evtavan.xtrip.common.gds.model.FareInfo fareInfoFromFlight : flightSegment.getFareInfos()) {
                        if (fareInfoFromFlight.getPassengerType().getCode().equals(passengersTypes.get(i).getCode())) {
                            // A new fare info is created only when the fare has a fare component
                            // directionality. Otherwise the previous fare info, if any, is
                            // associated again; before the first one exists, nothing is
                            // associated.
                            if(SabreCustomPropertiesHelper.getFareComponentDirectionality(fareInfoFromFlight) != null) {
                                fareInfo = addFareInfoToRequest(queryByItinerary, flightSegment, ++fareInfoIndex, ++fareComponentId, fareInfoFromFlight);
                            }
                            if (fareInfo != null) {
                                FareBreakAssociation fareBreakAssociation = new FareBreakAssociation();
                                fareBreakAssociation.setFareInfoRef(fareInfo);
                                passengerSegment.getFareBreakAssociation().add(fareBreakAssociation);
                            }
                        }
                    }
                }
            }
        }
        request.setVersion("3.1.0");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE,"GetAncillaryOffersRQ");
        ctx.putObject(IBusGdsSabreContextKeys.SABRE_WS_SERVICE_CLASS, GetAncillaryOffersService.class);
    }

    /**
     * Maps the flight segment at position i to request segment seg_(i+1) with flight detail
     * flight_(i+1). The detail carries the airline and airport native codes, flight number,
     * booking class, and the departure date and time split into two XML calendars.
     */
    private List<Segment> getRequestSegmentsList(List<FlightSegment> segments) throws Exception {
        List<Segment> requestSegmentsList = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = new Segment();
            segment.setId(segmentIdPrefix + (1 + i));
            com.zendanix.services.merch.flight.v03.Flight flightDetail = new com.zendanix.services.merch.flight.v03.Flight();
            flightDetail.setId(flightIdPrefix + (1 + i));
            flightDetail.setAirline(SabreHelper.getNativeCode(segments.get(i).getAirline()));
            flightDetail.setFlightNumber(segments.get(i).getFlightNumber());
            flightDetail.setDepartureAirport(SabreHelper.getNativeCode(segments.get(i).getLocationBegin()));
            flightDetail.setDepartureDate(getCalendar("yyyy-MM-dd", segments.get(i).getDateBegin()));
            flightDetail.setDepartureTime(getCalendar("HH:mm:ss", segments.get(i).getDateBegin()));
            flightDetail.setArrivalAirport(SabreHelper.getNativeCode(segments.get(i).getLocationEnd()));
            flightDetail.setClassOfService(segments.get(i).getBookingClass());
            segment.setFlightDetail(flightDetail);
            requestSegmentsList.add(segment);
        }
        return requestSegmentsList;
    }

    /**
     * Creates a fare info with the given running id and component number, using the segment's
     * airline as governing carrier. It appends the fare info to the itinerary's shared fare list
     * and returns it for the fare break association.
     */
    private FareInfo addFareInfoToRequest(GetAncillaryOffersRQ.QueryByItinerary queryByItinerary, FlightSegment flightSegment, int index, int fareComponentId, com.evtavan.xtrip.common.gds.model.FareInfo fareInfoFromFlight) {
        FareInfo fareInfo = new FareInfo();
        fareInfo.setId(fareIdPrefix + index);
        fareInfo.setFareComponentID(fareComponentId);
        fareInfo.setGoverningCarrier(SabreHelper.getNativeCode(flightSegment.getAirline()));
        fareInfo.setFareBasisCode(fareInfoFromFlight.getFareBasis());
        queryByItinerary.getFareInfo().add(fareInfo);
        return fareInfo;
    }

    /**
     * Does a linear search by id and returns null when no segment matches.
     */
    private Segment findSegmentById(List<Segment> segments, String id) {
        for (Segment segment : segments) {
            if (segment.getId().equals(id)) {
                return segment;
            }
        }
        return null;
    }

    /**
     * Formats the date with the pattern in the JVM default time zone, then parses the text as an
     * XML lexical value. yyyy-MM-dd therefore yields a date-only calendar and HH:mm:ss a time-only
     * one. DatatypeFactory.newInstance may throw a DatatypeConfigurationException.
     */
    protected XMLGregorianCalendar getCalendar(String format, Date date) throws Exception {
        DateFormat df = new SimpleDateFormat(format);
        String dateS = df.format(date);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(dateS);
    }


}
