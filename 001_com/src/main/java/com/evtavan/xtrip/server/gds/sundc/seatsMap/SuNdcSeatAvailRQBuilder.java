/*
 * Assembles an IATA seat availability request from the message context and stores it back in the
 * context for a later stage to send. The GDS account supplies the sender agency, the point-of-sale
 * country and the fixed payload attributes. The request body is then chosen by what the context
 * holds. An existing reservation yields an order-based request by record locator. A bare flight
 * instead yields a shopping-style request listing its segments and one passenger entry per
 * requested seat.
 */
package com.evtavan.xtrip.server.gds.sundc.seatsMap;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.CoreRequestType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.DatedOperatingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.IATASeatAvailRQ;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.POSType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.TransportDepType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq.TravelAgencyType;

public class SuNdcSeatAvailRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Only the GDS account is mandatory here. Reservation and flight are read with getObject
        // and may be absent, which buildRequest handles.
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATASeatAvailRQ seatAvailRQ = new IATASeatAvailRQ();
        seatAvailRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        seatAvailRQ.setPayloadAttributes(buildPayloadAttributes());
        seatAvailRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        seatAvailRQ.setRequest(buildRequest(reservation, flight));
        // The finished request is handed on under SU_NDC_REQUEST, so this processor must run
        // before whatever reads that key.
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, seatAvailRQ);
    }

    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        // The sender is identified only as a travel agency, using the account's agency ID.
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        // Language is fixed to English, while the schema version comes from a shared constant so
        // request and helper stay in step.
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * A reservation takes precedence, and the flight is used only when no reservation is present.
     * With both absent, the request has neither core request nor passengers. For example,
     * reservation set plus flight set gives an order request only, with no pax list.
     */
    private static RequestType buildRequest(Reservation reservation, Flight flight) throws DatatypeConfigurationException {
        RequestType requestType = new RequestType();
        if (reservation != null) {
            requestType.setCoreRequest(buildCoreRequestForRequest(reservation));
        }
        if (reservation == null && flight != null) {
            requestType.setCoreRequest(buildCoreRequestForRequest(flight));
            requestType.getPax().addAll(buildPaxListForRequest(flight.getSeats()));
        }
        return requestType;
    }

    private static CoreRequestType buildCoreRequestForRequest(Reservation reservation) {
        CoreRequestType coreRequestType = new CoreRequestType();
        OrderType orderType = new OrderType();
        // The order is identified by the reservation's record locator, so no segments or
        // passengers are sent in this case.
        orderType.setOrderID(SuNdcHelper.getRecordLocator(reservation));
        coreRequestType.setOrder(orderType);
        return coreRequestType;
    }


    private static CoreRequestType buildCoreRequestForRequest(Flight flight) throws DatatypeConfigurationException {
        CoreRequestType coreRequestType = new CoreRequestType();
        // Segments are taken from the element returned by CollectionUtil.single for the flight's
        // segment tariffs, and the flight's carrier code is passed for use as marketing carrier on
        // every segment.
        coreRequestType.getPaxSegment().addAll(buildPaxSegmentTypeListForCoreRequest(CollectionUtil.single(flight.getSegmentTariffs()).getSegments(), flight.getCarrier().getCode()));
        return coreRequestType;
    }

    /**
     * Expands seat preferences into one PaxType per counted passenger, with a running index shared
     * across all preferences. For example, preferences with counts 2 and 1 give indexes 1 and 2
     * for the first type and 3 for the second. Each index is combined with the passenger's PTC by
     * SuNdcHelper.buildIndexPAX. A count of zero adds nobody.
     */
    private static List<PaxType> buildPaxListForRequest(List<SeatPreferences> seats) {
        int id = 1;
        List<PaxType> paxes = new ArrayList<>();
        for (SeatPreferences sp : seats) {
            for (int i = 0; i < sp.getCount(); i++) {
                PaxType pax = new PaxType();
                // The PTC is set before the ID is built because buildIndexPAX reads it back from
                // the pax.
                pax.setPTC(SuNdcHelper.getNativeCodeSuNdc(sp.getPassengerType()));
                String paxID = SuNdcHelper.buildIndexPAX(id, pax.getPTC());
                pax.setPaxID(paxID);
                paxes.add(pax);
                id++;
            }
        }
        return paxes;

    }

    /**
     * Converts flight segments, in list order, into request segments numbered from 1. Each segment
     * is given departure and arrival points, a departure time, marketing and operating carrier
     * data and a generated segment ID.
     */
    private static List<PaxSegmentType> buildPaxSegmentTypeListForCoreRequest(List<FlightSegment> segments, String carrierCode) throws DatatypeConfigurationException {
        List<PaxSegmentType> paxSegmentTypeList = new ArrayList<>();
        int indexForSegment = 1;
        for (FlightSegment segment : segments) {
            PaxSegmentType paxSegmentType = new PaxSegmentType();
            String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
            String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
            TransportArrivalType arrival = new TransportArrivalType();
            paxSegmentType.setArrival(arrival);
            arrival.setIATALocationCode(endLoc);
            TransportDepType dep = new TransportDepType();
            paxSegmentType.setDep(dep);
            // Only the departure date and time are sent. The arrival carries a location code but
            // no time.
            dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateBegin(), true));
            dep.setIATALocationCode(startLoc);
            DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
            paxSegmentType.setMarketingCarrierInfo(marketingCarrierInfo);
            // The marketing carrier is the same flight-level code for all segments, while the
            // operating carrier and flight number come from each segment.
            marketingCarrierInfo.setCarrierDesigCode(carrierCode);
            marketingCarrierInfo.setMarketingCarrierFlightNumberText(segment.getFlightNumber());
            RBDCodeType rbdCode = new RBDCodeType();
            rbdCode.setValue(segment.getBookingClass());
            marketingCarrierInfo.setRBDCode(rbdCode);
            DatedOperatingSegmentType operatingCarrierInfo = new DatedOperatingSegmentType();
            paxSegmentType.setOperatingCarrierInfo(operatingCarrierInfo);
            operatingCarrierInfo.setCarrierDesigCode(segment.getOperatingAirline().getCode());
            operatingCarrierInfo.setOperatingCarrierFlightNumberText(segment.getOperatingFlightNumber());
            // The segment ID is built from the running index and both location codes. For example,
            // the second segment gets index 2 with its own start and end codes.
            paxSegmentType.setPaxSegmentID(SuNdcHelper.buildIndexSEG(indexForSegment, startLoc, endLoc));
            paxSegmentTypeList.add(paxSegmentType);
            indexForSegment++;
        }
        return paxSegmentTypeList;
    }
}
