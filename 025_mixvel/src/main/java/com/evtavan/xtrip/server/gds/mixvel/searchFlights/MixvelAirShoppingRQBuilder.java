/*
 * Builds a Mixvel air-shopping request from the flight search parameters and related objects in
 * the message context, then stores the request and its endpoint path back in the context. process
 * reads the search parameters, applicable airlines, account codes per airline, an optional matrix
 * size and the GDS account. For each route segment it fills one origin/destination criterion with
 * cabin, connection, calendar, time-window and carrier preferences. It then adds passengers,
 * pricing, baggage and program criteria. Connection and carrier preferences go through one
 * CriteriaAccumulator that wraps the shopping criteria and returns the reference IDs that each
 * segment criterion points to.
 */
package com.evtavan.xtrip.server.gds.mixvel.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.mixvel.BestPricingOptionText;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelAirShoppingRQHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.gds.mixvel.MixvelTripartiteContractHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.JaxWsHelper;

import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageFilterEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggagePricingCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BestPricingOptionTextType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CalendarDateCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DestArrivalCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FlightRequestOriginDestinationsCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDepCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OriginDestCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PreferenceFilterRE;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PricingMethodCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ProgramAccountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ProgramCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ShoppingRequestCabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.FlightRequestType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.MixvelAirShoppingRQ;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.PaxsType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.RequestType;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class MixvelAirShoppingRQBuilder extends BaseProcessor {
    /**
     * Shared factory for the time values built in convertTime, created once in the static block
     * below.
     */
    private static final DatatypeFactory DATATYPE_FACTORY;
    static {
        try {
            // newInstance declares a checked exception; rethrowing it unchecked makes class
            // initialization fail instead of leaving the factory null.
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            // such exception should never happen
            throw new RuntimeException(e);
        }
    }

    @Override
    public void process(MessageContext ctx) {
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        Collection<DictionaryReference<Airline>> applicableAirlines = ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_AIRLINES);
        Map<DictionaryReference<Airline>, Collection<String>> accountCodes = ctx.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);
        // Unlike the other inputs this one is optional; when it is null no calendar criteria are
        // added to any segment.
        Integer matrixSize = ctx.getObject(IBusGdsContextKeys.MATRIX_SIZE);
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        MixvelAirShoppingRQ rq = new MixvelAirShoppingRQ();
        RequestType request = new RequestType();
        ShoppingCriteriaType shoppingCriteria = new ShoppingCriteriaType();
        // The accumulator writes preference entries into shoppingCriteria, so connection and
        // carrier preferences end up there while segments keep only the returned reference IDs.
        MixvelAirShoppingRQHelper.CriteriaAccumulator criteriaAccumulator = new MixvelAirShoppingRQHelper.CriteriaAccumulator(shoppingCriteria);

        FlightRequestType flightRequest = new FlightRequestType();
        FlightRequestOriginDestinationsCriteriaType criterias = new FlightRequestOriginDestinationsCriteriaType();
        for (RouteSegment rs : fsp.getRoute()) {
            OriginDestCriteriaType criteria = new OriginDestCriteriaType();
            // A fresh cabin list is built per segment from the search-wide class of service; an
            // unsupported class makes buildCabinTypes throw and aborts the whole request.
            criteria.getCabinType().addAll(buildCabinTypes(fsp.getServiceClass()));

            // A connection preference is requested when the search skips connected flights or the
            // segment names a specific flight number.
            boolean connectionRequested = fsp.isSkipConnected() || rs.getFlightNumber() != null;
            criteria.setConnectionPrefRefID(criteriaAccumulator.accumulateConnectionCriteria(connectionRequested));

            // The flexible-date window is symmetric: a matrix size of 3 asks for dates from 3 days
            // before to 3 days after the segment date.
            if (matrixSize != null) {
                CalendarDateCriteriaType calendarDateCriteria = new CalendarDateCriteriaType();
                calendarDateCriteria.setDaysAfterNumber(matrixSize);
                calendarDateCriteria.setDaysBeforeNumber(matrixSize);
                if (fsp.isSkipConnected()) {
                    calendarDateCriteria.setAllowDirectInd(true);
                }
                criteria.setCalendarDateCriteria(calendarDateCriteria);
            }

            DestArrivalCriteriaType destArrivalCriteria = new DestArrivalCriteriaType();
            destArrivalCriteria.setIATALocationCode(MixvelAirShoppingRQHelper.buildLocationCodeType(rs.getLocationEnd()));
            // Arrival and departure bounds are minutes after midnight; each bound is set only when
            // present, so either end of a range may stay open.
            if (rs.getArrivalTimeBegin() != null) {
                destArrivalCriteria.setTimeRangeStart(convertTime(rs.getArrivalTimeBegin()));
            }
            if (rs.getArrivalTimeEnd() != null) {
                destArrivalCriteria.setTimeRangeEnd(convertTime(rs.getArrivalTimeEnd()));
            }
            criteria.setDestArrivalCriteria(destArrivalCriteria);

            OriginDepCriteriaType originDepCriteria = new OriginDepCriteriaType();
            originDepCriteria.setDate(JaxWsHelper.toGregorianLocalDate(rs.getDate()));
            originDepCriteria.setIATALocationCode(MixvelAirShoppingRQHelper.buildLocationCodeType(rs.getLocationBegin()));
            if (rs.getDepartureTimeBegin() != null) {
                originDepCriteria.setTimeRangeStart(convertTime(rs.getDepartureTimeBegin()));
            }
            if (rs.getDepartureTimeEnd() != null) {
                originDepCriteria.setTimeRangeEnd(convertTime(rs.getDepartureTimeEnd()));
            }
            criteria.setOriginDepCriteria(originDepCriteria);

            // No carrier preference is added when there are no applicable airlines and the segment
            // has no airline. A segment airline replaces the applicable list; codes are mapped to
            // native codes and collected into a set, so duplicates collapse. The segment flight
            // number, possibly null, is passed along with them.
            if (!applicableAirlines.isEmpty() || rs.getAirline() != null) {
                criteria.getCarrierPrefRefID().add(criteriaAccumulator.accumulateCarrierCriteria(
                        (rs.getAirline() != null
                                ? Collections.singleton(rs.getAirline())
                                : applicableAirlines)
                                .stream()
                                .map(MixvelHelper::getNativeCode)
                                .collect(Collectors.toSet()),
                        rs.getFlightNumber()));
            }

            criterias.getOriginDestCriteria().add(criteria);
        }
        flightRequest.setFlightRequestOriginDestinationsCriteria(criterias);
        request.setFlightRequest(flightRequest);

        PaxsType paxs = new PaxsType();
        // Passenger IDs start at 1 and run on across all seat preferences. For example, 2 adults
        // then 1 child give adults IDs 1 and 2 and the child ID 3; a count of 0 adds no passenger.
        int id = 1;
        for (SeatPreferences sp : fsp.getSeats()) {
            for (int i=0; i< sp.getCount(); i++) {
                paxs.getPax().add(MixvelAirShoppingRQHelper.buildPax(sp.getPassengerType(), id++));
            }
        }
        request.setPaxs(paxs);
        PricingMethodCriteriaType pricingMethodCriteria = new PricingMethodCriteriaType();
        // The extended best-pricing option is set only when the account asks for it; otherwise the
        // field stays unset.
        if (gdsAccountCtr.getEntity().getBestPricingOptionText() == BestPricingOptionText.EXTENDED) {
            pricingMethodCriteria.setBestPricingOptionText(BestPricingOptionTextType.EXTENDED);
        }
        // Mixing carriers is allowed unless the search excludes multi-ticket results.
        pricingMethodCriteria.setCarrierMixInd(!fsp.isExcludeMultiTicket());
        shoppingCriteria.setPricingMethodCriteria(pricingMethodCriteria);

        // Excluding bagless fares is expressed as requiring a checked bag.
        if (fsp.isExcludeBaglessFares()) {
            BaggagePricingCriteriaType baggagePricingCriteria = new BaggagePricingCriteriaType();
            baggagePricingCriteria.getBaggageOptionCode().add(BaggageFilterEnum.CHECKED_BAG);
            shoppingCriteria.setBaggagePricingCriteria(baggagePricingCriteria);
        }

        if (!accountCodes.isEmpty()) {
            // One program criterion is added per account code of each airline, with the airline's
            // native code as owner; an airline with several codes yields several criteria.
            for (Map.Entry<DictionaryReference<Airline>, Collection<String>> accountCodeGroup : accountCodes.entrySet()) {
                for (String accountCode : accountCodeGroup.getValue()) {
                    ProgramCriteriaType programCriteria = new ProgramCriteriaType();
                    programCriteria.setOwnerCode(MixvelHelper.getNativeCode(accountCodeGroup.getKey()));
                    ProgramAccountType programAccount = new ProgramAccountType();
                    programAccount.setAccountID(MixvelTripartiteContractHelper.buildAccountID(accountCode));
                    programCriteria.setProgramAccount(programAccount);
                    shoppingCriteria.getProgramCriteria().add(programCriteria);
                }
            }
        }

        shoppingCriteria.setFlightCriteria(MixvelAirShoppingRQHelper.buildFlightCriteria());
        request.setShoppingCriteria(shoppingCriteria);
        // Payload restrictions depend on the GDS account and the search limit, and are applied to
        // the request before it is attached to the root message.
        MixvelAirShoppingRQHelper.addPayloadRestrictions(request, gdsAccountCtr.getEntity(), fsp.getLimit());
        rq.setRequest(request);
        rq.setPayloadAttributes(MixvelAirShoppingRQHelper.buildPayloadAttributes(gdsAccountCtr.getEntity()));

        // A later step picks up the request and endpoint path from the context under these keys.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, rq);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/airshopping");
    }

    /**
     * Turns minutes after midnight into a time-only value with hour and minute set, seconds 0, and
     * date, millisecond and timezone left undefined (Integer.MIN_VALUE). For example, 570 gives
     * 09:30. LocalTime wraps past midnight, so 1500 gives 01:00 and -30 gives 23:30.
     */
    private static XMLGregorianCalendar convertTime(int minutesAfterMidnight) {
        LocalTime time = LocalTime.MIDNIGHT.plusMinutes(minutesAfterMidnight);
        return DATATYPE_FACTORY.newXMLGregorianCalendar(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                time.getHour(),
                time.getMinute(),
                0,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE);
    }

    /**
     * Economy is expressed by excluding the Business and First cabins rather than requiring an
     * economy cabin; Premium, Business and First each require their own cabin. Any other value,
     * including null, falls through to the exception.
     */
    private static List<ShoppingRequestCabinTypeType> buildCabinTypes(ClassOfService classOfService) {
        List<ShoppingRequestCabinTypeType> cabinTypesPrefLevel = new ArrayList<>();
        if (ClassOfService.ECONOMY == classOfService) {
            cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin("Business", PreferenceFilterRE.EXCLUDED));
            cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin("First", PreferenceFilterRE.EXCLUDED));
            return cabinTypesPrefLevel;
        }
        if (ClassOfService.PREMIUM == classOfService) {
            cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin("Premium Economy", PreferenceFilterRE.REQUIRED));
            return cabinTypesPrefLevel;
        }
        if (ClassOfService.BUSINESS == classOfService) {
            cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin("Business", PreferenceFilterRE.REQUIRED));
            return cabinTypesPrefLevel;
        }
        if (ClassOfService.FIRST == classOfService) {
            cabinTypesPrefLevel.add(MixvelAirShoppingRQHelper.buildCabin("First", PreferenceFilterRE.REQUIRED));
            return cabinTypesPrefLevel;
        }
        throw Xeption.forDeveloper("unsupported class of service {0}", classOfService);
    }
}
