/*
 * Builds an IATA ServiceListRQ from the message context and stores it back under the
 * SU_NDC_REQUEST key. process requires the GDS account and the preference context text, and reads
 * the reservation and flight as optional. Static builders then fill the party, payload attributes,
 * point of sale, core request and shopping criteria in turn. With a reservation, the request names
 * the existing order by its record locator. Without one, it describes the flight segment by
 * segment and lists passengers expanded from the seat preferences. For selected context texts it
 * adds pricing parameters carrying one tax entry per traveller or per passenger type.
 */
package com.evtavan.xtrip.server.gds.sundc.getAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;

import org.iata.iata._2015._00._2018_2.iata_servicelistrq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.CoreRequestType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.CountryType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.DatedMarketingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.DatedOperatingSegmentType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.IATAPayloadStandardAttributesType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.IATAServiceListRQ;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.OriginDestType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.POSType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PartyType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PaxJourneyType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PrefLevelType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.PricingParameterType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.RBDCodeType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.RBDType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.SenderType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.ServiceCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.ShoppingCriteriaType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.TaxSummaryType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.TaxType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.TransportArrivalType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.TransportDepType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrq.TravelAgencyType;

/**
 * The service prepares request to SuNdc API for method getAncillaryFees, from the reservation or the flight in the context
 */
public class SuNdcServiceListRQBuilder extends BaseProcessor {

    /**
     * Context texts for which the request also asks for pricing parameters with per-passenger-type
     * amounts, taken from the reservation's tickets or, without one, from the flight.
     */
    private static final Collection<String> PREFCONTEXTTEXT_TO_ADD_RESPONSE_PARAMS = Arrays.asList("Flight Insurance");

    /**
     * The request is set before the shopping criteria because that step writes through
     * getRequest(). Either a reservation or a flight has to be present: when the reservation is
     * null, buildRequest dereferences the flight.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        String pRefContextText = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.PREFCONTEXTTEXT_KEY);
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        IATAServiceListRQ iataServiceListRQ = new IATAServiceListRQ();
        iataServiceListRQ.setParty(buildParty(gdsAccountCtr.getEntity()));
        iataServiceListRQ.setPayloadAttributes(buildPayloadAttributes());
        iataServiceListRQ.setPointOfSale(buildPointOfSale(gdsAccountCtr.getEntity()));
        iataServiceListRQ.setRequest(buildRequest(reservation, flight));
        iataServiceListRQ.getRequest().setShoppingCriteria(buildShoppingCriteria(pRefContextText));
        // add response params
        if (PREFCONTEXTTEXT_TO_ADD_RESPONSE_PARAMS.contains(pRefContextText)) {
            // This must run before the lines below, which reach through
            // getResponseParameters().getPricingParameter() to append tax exemptions.
            buildResponseParameters(iataServiceListRQ.getRequest());
            if (reservation == null) {
                // Collecting into a set keeps one entry per passenger type. Seat preferences for
                // two adults and one child therefore yield two tax entries, not three.
                Set<DictionaryReference<PassengerType>> paxTypes = flight.getSeats().stream().map(SeatPreferences::getPassengerType).collect(Collectors.toSet());
                iataServiceListRQ.getRequest().getResponseParameters().getPricingParameter().getTaxExemption().addAll(getTaxSummaryList(flight, paxTypes));
            } else {
                // On this path every traveller gets its own tax entry, so two adult travellers
                // give two entries even though they share a passenger type.
                iataServiceListRQ.getRequest().getResponseParameters().getPricingParameter().getTaxExemption()
                        .addAll(getTaxSummaryList(reservation, reservation.getBookingFile().getTravellers()));
            }
        }
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST, iataServiceListRQ);
    }

    /**
     * Creates empty containers only. The pricing parameter exists so that process can add tax
     * exemptions to its list straight afterwards.
     */
    private static void buildResponseParameters(RequestType request) {
        ResponseParametersType responseParameters = new ResponseParametersType();
        PricingParameterType pricingParameter = new PricingParameterType();
        responseParameters.setPricingParameter(pricingParameter);
        request.setResponseParameters(responseParameters);
    }

    /**
     * filling by flight seat passenger types
     */
    private static List<TaxSummaryType> getTaxSummaryList(Flight flight, Set<DictionaryReference<PassengerType>> paxTypes) {
        // All taxes go into a single TaxSummaryType, so the returned list always has exactly one
        // element; an empty set yields one summary with no taxes. Each tax uses the type's SuNdc
        // code as its description, and the flight's equivalent fare for that type in the flight's
        // GDS currency. Entry order follows set iteration.
        List<TaxSummaryType> taxSummaryList = new ArrayList<>();
        TaxSummaryType taxSummary = new TaxSummaryType();
        for (DictionaryReference<PassengerType> paxType : paxTypes) {
            TaxType taxType = new TaxType();
            taxType.setDescText(SuNdcHelper.getNativeCodeSuNdc(paxType));
            AmountType amount = new AmountType();
            amount.setValue(FlightHelper.getEquivalentFare(flight, paxType));
            amount.setCurCode(flight.getGdsCurrencyCode());
            taxType.setAmount(amount);
            taxSummary.getTax().add(taxType);
        }
        taxSummaryList.add(taxSummary);
        return taxSummaryList;
    }

    /**
     * filling by reservation passengers
     */
    private static List<TaxSummaryType> getTaxSummaryList(Reservation reservation, Collection<Traveller> travellers) {
        // Returns one summary holding one tax per traveller. Products are fetched from the
        // reservation again for each traveller. A traveller with no matching product stops the
        // build with an Xeption naming its uid. The amount is that product's total equivalent fare
        // in the product's GDS currency.
        List<TaxSummaryType> taxSummaryList = new ArrayList<>();
        TaxSummaryType taxSummary = new TaxSummaryType();
        for (Traveller traveller : travellers) {
            TaxType taxType = new TaxType();
            Product ticketProduct = AirProductHelper.getProducts(reservation).stream()
                    .filter(p -> p.getTraveller().equals(traveller)).findAny()
                    .orElseThrow(() -> Xeption.forDeveloper("ticket product not found for traveller={0}", traveller.getUid()));
            taxType.setDescText(SuNdcHelper.getNativeCodeSuNdc(ticketProduct.getPassengerType()));
            AmountType amount = new AmountType();
            amount.setValue(AirProductHelper.getTotalEquivalentFare(ticketProduct));
            amount.setCurCode(ticketProduct.getGdsCurrency());
            taxType.setAmount(amount);
            taxSummary.getTax().add(taxType);
        }
        taxSummaryList.add(taxSummary);
        return taxSummaryList;
    }

    /**
     * The same context text that process checks against PREFCONTEXTTEXT_TO_ADD_RESPONSE_PARAMS is
     * sent here as the preference level's context text.
     */
    private static ShoppingCriteriaType buildShoppingCriteria(String pRefContextText) {
        ShoppingCriteriaType shoppingCriteria = new ShoppingCriteriaType();
        ServiceCriteriaType serviceCriteria = new ServiceCriteriaType();
        shoppingCriteria.setServiceCriteria(serviceCriteria);
        PrefLevelType prefLevel = new PrefLevelType();
        serviceCriteria.setPrefLevel(prefLevel);
        prefLevel.setPRefContextText(pRefContextText);
        return shoppingCriteria;
    }

    /**
     * The sender is identified only by the account's agency ID, placed under a travel agency
     * element.
     */
    private static PartyType buildParty(SuNdcGdsAccount gdsAccount) {
        PartyType party = new PartyType();
        SenderType sender = new SenderType();
        TravelAgencyType travelAgency = new TravelAgencyType();
        travelAgency.setAgencyID(gdsAccount.getAgencyId());
        sender.setTravelAgency(travelAgency);
        party.setSender(sender);
        return party;
    }

    /**
     * The language is fixed to English, and the version number comes from SuNdcHelper for every
     * request.
     */
    private static IATAPayloadStandardAttributesType buildPayloadAttributes() {
        IATAPayloadStandardAttributesType payloadAttributes = new IATAPayloadStandardAttributesType();
        payloadAttributes.setPrimaryLangID("en");
        payloadAttributes.setVersionNumber(SuNdcHelper.VERSION_NUMBER);
        return payloadAttributes;
    }

    /**
     * The point of sale carries only the country code of the account's country.
     */
    private static POSType buildPointOfSale(SuNdcGdsAccount gdsAccount) {
        POSType pointOfSale = new POSType();
        CountryType country = new CountryType();
        country.setCountryCode(gdsAccount.getCountry().getCode());
        pointOfSale.setCountry(country);
        return pointOfSale;
    }

    /**
     * Pax entries are added only in the flight case. With a reservation, the request carries the
     * order reference and no passenger list.
     */
    private static RequestType buildRequest(Reservation reservation, Flight flight) throws DatatypeConfigurationException {
        RequestType request = new RequestType();
        if (reservation != null) {
            request.setCoreRequest(buildCoreRequest(reservation));
        } else {
            request.setCoreRequest(buildCoreRequest(flight));
            request.getPax().addAll(buildPaxList(flight.getSeats()));
        }
        return request;
    }

    /**
     * The order ID is the reservation's record locator as returned by SuNdcHelper.
     */
    private static CoreRequestType buildCoreRequest(Reservation reservation) {
        CoreRequestType coreRequest = new CoreRequestType();
        OrderType order = new OrderType();
        coreRequest.setOrder(order);
        order.setOrderID(SuNdcHelper.getRecordLocator(reservation));
        return coreRequest;
    }

    private static CoreRequestType buildCoreRequest(Flight flight) throws DatatypeConfigurationException {
        CoreRequestType coreRequest = new CoreRequestType();
        coreRequest.getOriginDest().addAll(buildOriginDestList(flight));
        return coreRequest;
    }

    /**
     * Each flight segment becomes its own OriginDest holding one PaxJourney with one PaxSegment,
     * so a two-segment flight yields two OriginDest entries. Station codes are converted once and
     * reused for both the OriginDest and the segment's departure and arrival.
     */
    private static List<OriginDestType> buildOriginDestList(Flight flight) throws DatatypeConfigurationException {
        List<OriginDestType> originDestList = new ArrayList<>();
        List<FlightSegment> flightSegmentsList = FlightHelper.getFlightSegmentsList(flight);
        for (FlightSegment segment : flightSegmentsList) {
            String startLoc = SuNdcHelper.getNativeCode(segment.getLocationBegin());
            String endLoc = SuNdcHelper.getNativeCode(segment.getLocationEnd());
            OriginDestType originDest = new OriginDestType();
            originDest.setDestStationCode(endLoc);
            originDest.setOriginStationCode(startLoc);
            PaxJourneyType paxJourney = new PaxJourneyType();
            originDest.setPaxJourney(paxJourney);
            paxJourney.getPaxSegment().addAll(buildPaxSegmentList(segment, startLoc, endLoc));
            originDestList.add(originDest);
        }
        return originDestList;
    }

    private static List<PaxType> buildPaxList(List<SeatPreferences> seats) {
        // The counter runs across all seat preferences rather than restarting for each type. Two
        // adults followed by one child get indices 1, 2 and 3, each combined with its PTC by
        // buildIndexPAX. A preference with count zero adds no passenger.
        int id = 1;
        List<PaxType> paxes = new ArrayList<>();
        for (SeatPreferences sp : seats) {
            for (int i = 0; i < sp.getCount(); i++) {
                PaxType pax = new PaxType();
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
     * Always returns a one-element list. Both scheduled times are converted with the flag true.
     * Marketing and operating flight numbers both pass through ensureNumberLength with length 4.
     */
    private static List<PaxSegmentType> buildPaxSegmentList(FlightSegment segment, String startLoc, String endLoc) throws DatatypeConfigurationException {
        List<PaxSegmentType> paxSegmentList = new ArrayList<>();
        PaxSegmentType paxSegment = new PaxSegmentType();
        TransportArrivalType arrival = new TransportArrivalType();
        arrival.setIATALocationCode(endLoc);
        arrival.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateEnd(), true));
        paxSegment.setArrival(arrival);
        TransportDepType dep = new TransportDepType();
        dep.setIATALocationCode(startLoc);
        dep.setAircraftScheduledDateTime(SuNdcHelper.convertDateToXMLGregorianCalendar(segment.getDateBegin(), true));
        paxSegment.setDep(dep);
        DatedMarketingSegmentType marketingCarrierInfo = new DatedMarketingSegmentType();
        marketingCarrierInfo.setCarrierDesigCode(segment.getAirline().getCode());
        marketingCarrierInfo.setMarketingCarrierFlightNumberText(SuNdcHelper.ensureNumberLength(segment.getFlightNumber(), 4));
        RBDType rbd = new RBDType();
        RBDCodeType rbdCode = new RBDCodeType();
        // The segment's booking class becomes the RBD code placed on the marketing carrier info.
        rbdCode.setValue(segment.getBookingClass());
        rbd.setRBDCode(rbdCode);
        marketingCarrierInfo.setRBDCode(rbdCode);
        paxSegment.setMarketingCarrierInfo(marketingCarrierInfo);
        DatedOperatingSegmentType operatingCarrierInfo = new DatedOperatingSegmentType();
        // The operating carrier code and flight number come from the segment's operating airline
        // fields, which are separate from the marketing ones set above.
        operatingCarrierInfo.setCarrierDesigCode(segment.getOperatingAirline().getCode());
        operatingCarrierInfo.setOperatingCarrierFlightNumberText(SuNdcHelper.ensureNumberLength(segment.getOperatingFlightNumber(), 4));
        paxSegment.setOperatingCarrierInfo(operatingCarrierInfo);
        paxSegmentList.add(paxSegment);
        return paxSegmentList;
    }

}
