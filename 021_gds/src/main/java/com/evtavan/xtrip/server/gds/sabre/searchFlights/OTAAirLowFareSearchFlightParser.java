/*
 * Turns one Sabre low-fare-search priced itinerary held in the message context into Flight objects
 * and appends them to the context's flight collection. process reads the itinerary, the search
 * parameters and the account-code and corporate-id maps. It calls parseFlight for the first
 * pricing info and again for each additional fare. parseFlight first builds flight segments
 * grouped into legs, then walks each passenger-type fare breakdown to attach fares, taxes,
 * penalties and per-segment fare infos to those segments. Tariffs come from the fare calc line of
 * the first breakdown, with a single all-segment tariff as fallback.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.AirItineraryPricingInfoType;
import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.CarrierCountriesType;
import com.evtavan.sabre.bfm.FareType;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PTCFareBreakdownType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.sabre.bfm.ResponseEquipmentType;
import com.evtavan.sabre.bfm.ValidatingCarrierInfoType;
import com.evtavan.xtrip.common.gds.exceptions.SearchFlightsDictException;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRSParsingHelper;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class OTAAirLowFareSearchFlightParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PricedItineraryType pricedItinerary=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRICED_ITINERARY);
        // The calc line always comes from the first breakdown of the first pricing info, and the
        // same string is passed for the additional fares below.
        String calcLine=getCalcLine(ctx);
        Collection<Flight> flights=ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        Map<DictionaryReference<Airline>, Collection<String>> accountCodes=ctx.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);
        Map<DictionaryReference<Airline>, Collection<String>> corporateIds=ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE);
        // The collection is created once and stored back in the context, so later runs of this
        // processor on the same context append to the same collection instead of replacing it.
        if (flights==null){
            flights=new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.FLIGHTS,flights);
        }
        FlightSearchParameters fsp=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // Codes keep the order of the requested seats. parseFlight pairs them one by one with the
        // fare breakdowns, so the breakdowns must come in the same order and be no more numerous
        // than the seats, or the iterator's next() throws.
        List<String> passengerTypeCodes = fsp.getSeats().stream().map(sp -> SabreHelper.getNativeCode(sp.getPassengerType())).collect(Collectors.toList());
        // Only the first pricing info is parsed here; other prices for the same itinerary arrive
        // through the additional fares handled further down.
        PricedItineraryType.AirItineraryPricingInfo airItineraryPricingInfo = pricedItinerary.getAirItineraryPricingInfoList().get(0);
        Flight flight=parseFlight(pricedItinerary,airItineraryPricingInfo,calcLine,passengerTypeCodes,accountCodes,corporateIds);
        // A null carrier means the validating carrier code did not resolve to an airline. The
        // unresolved flight itself is then never added. Each alternate validating carrier instead
        // gets its own deep clone, so an empty alternate list adds nothing.
        if (flight.getCarrier()==null){
            // validating carrier not resolved: one flight per alternate validating carrier
            for(CarrierCountriesType alternate:CollectionUtil.single(airItineraryPricingInfo.getTPAExtensions1().getValidatingCarrierList()).getAlternateList()){
                Flight clone=XCloneHelper.clone(flight);
                clone.setCarrier(SabreHelper.resolveNativeCode(Airline.class, alternate.getCode()));
                flights.add(clone);
            }
        } else {
            flights.add(flight);
        }
        // Additional fares reuse the itinerary segments and calc line of the main fare. They are
        // added as parsed, without the alternate-carrier expansion applied above.
        if (pricedItinerary.getTPAExtensions1()!=null && pricedItinerary.getTPAExtensions1().getAdditionalFareList()!=null) {
            for(PricedItineraryType.TPAExtensions.AdditionalFares additionalFares:pricedItinerary.getTPAExtensions1().getAdditionalFareList()){
                Flight additionalFlight = parseFlight(pricedItinerary,additionalFares.getAirItineraryPricingInfo(),calcLine,passengerTypeCodes,accountCodes,corporateIds);
                flights.add(additionalFlight);
            }
        }
    }

    /**
     * Builds a complete Flight from the itinerary's segments and one pricing info. Segment parsing
     * must finish before the fare-breakdown loop, because that loop attaches fare infos to the
     * segments already grouped in segByLegs.
     */
    protected Flight parseFlight(PricedItineraryType pricedItinerary,AirItineraryPricingInfoType airItineraryPricingInfo,String calcLine,List<String> passengerTypeCodes,Map<DictionaryReference<Airline>, Collection<String>> accountCodes,Map<DictionaryReference<Airline>, Collection<String>> corporateIds) throws Exception{
        Flight flight=new Flight();
        flight.setSalesOriginContent(SalesOriginContent.SABRE);
        flight.setSalesOriginProvider(SalesOriginProvider.SABRE);
        flight.setNeedToApplyPublicFareDiscount(true);
        flight.setGds(GdsName.SABRE);
        //by default all SABRE flights are latin-registered
        flight.setLatinRegistration(true);
        SabreCustomPropertiesHelper.setDirectionInd(flight, pricedItinerary.getAirItinerary().getDirectionInd().toString());

        String lastTicketingDateString = airItineraryPricingInfo.getLastTicketDate();
        if (lastTicketingDateString != null) {
            // A date-only ticketing deadline becomes midnight of that day in the server's default
            // time zone.
            flight.setPqTimeLimit(Date.from(LocalDate.parse(lastTicketingDateString, OTAAirLowFareSearchRSParsingHelper.DF).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        }
        String carrierCode = pricedItinerary.getTPAExtensions1().getValidatingCarrier().getCode();
        // This may be null when the code is unknown; process relies on that to fan out over the
        // alternate carriers.
        flight.setCarrier(SabreHelper.resolveNativeCode(Airline.class,carrierCode));
        flight.setEticket(OTAAirLowFareSearchRSParsingHelper.isETicket(pricedItinerary));
        List<List<FlightSegment>> segByLegs=new ArrayList<>();
        List<FlightSegment> leg=null;
        // One fare info is consumed for every flight segment across all origin-destination
        // options, in the same order, so the list must hold at least as many entries as there are
        // segments.
        Iterator<AirItineraryPricingInfoType.FareInfos.FareInfo> fareInfoIter = airItineraryPricingInfo.getFareInfos().getFareInfoList().iterator();
        // Segment ids start at 1 and rise by one per segment, with one extra step whenever a
        // segment departs from a different airport than the previous one arrived at. For example,
        // A→B, B→C, D→E get ids 1, 2 and 4.
        int gdsId=1;
        String lastSegArrival=null;
        for (OriginDestinationOptionType odo : pricedItinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList()) {
            // Each origin-destination option forms one leg, and only its first segment is flagged
            // as starting.
            boolean isStarting=true;
            for (BookFlightSegmentType sabreFs : odo.getFlightSegmentList()) {
                if (lastSegArrival!=null){
                    if (!lastSegArrival.equals(sabreFs.getDepartureAirport().getResponseLocationType().getLocationCode())){
                        gdsId++;
                    }
                }
                AirItineraryPricingInfoType.FareInfos.FareInfo fareInfo= fareInfoIter.next();
                FlightSegment fs = new FlightSegment();
                fs.setGds(GdsName.SABRE);
                fs.setAvailableSeats(fareInfo.getTPAExtensions().getSeatsRemaining().getNumber());

                // The meal code is looked up in the dictionary. If several items match, the first
                // one returned is used; if none match, the indicator stays unset.
                if (fareInfo.getTPAExtensions().getMeal()!=null && !StringUtils.isBlank( fareInfo.getTPAExtensions().getMeal().getCode()) ) {
                    Set<MealServiceIndicator> items = DictHelper.getDictionaryItemsByCode(MealServiceIndicator.class, fareInfo.getTPAExtensions().getMeal().getCode());
                    if (!items.isEmpty()) {
                        fs.setMealServiceIndicator(items.iterator().next().toReference());
                    }
                }

                if (isStarting) {
                    // The previous leg is stored when a new option begins; the final leg is stored
                    // after the loops end.
                    if (leg!=null) {
                        segByLegs.add(leg);
                    }
                    leg=new ArrayList<>();
                    fs.setStarting(true);
                    isStarting = false;
                }
                // resolveLocation throws for an unknown airport code, which aborts parsing of the
                // whole flight.
                DictionaryReference<GeoLocation> locationBegin_ = resolveLocation(sabreFs.getDepartureAirport().getResponseLocationType().getLocationCode(),pricedItinerary);
                fs.setLocationBegin(locationBegin_);
                fs.setTerminalBegin(sabreFs.getDepartureAirport().getTerminalID());
                DictionaryReference<GeoLocation> locationEnd_ = resolveLocation(sabreFs.getArrivalAirport().getResponseLocationType().getLocationCode(),pricedItinerary);
                fs.setLocationEnd(locationEnd_);
                fs.setTerminalEnd(sabreFs.getArrivalAirport().getTerminalID());
                fs.setDateBegin(Date.from(LocalDateTime.parse(sabreFs.getDepartureDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF).atZone(ZoneId.systemDefault()).toInstant()));
                fs.setDateEnd(Date.from(LocalDateTime.parse(sabreFs.getArrivalDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF).atZone(ZoneId.systemDefault()).toInstant()));
                fs.setAirline(SabreHelper.resolveNativeCode(Airline.class, sabreFs.getMarketingAirline().getCompanyIDAttributesGroup().getCode()));

                String code = sabreFs.getOperatingAirline().getCompanyNameType().getCompanyIDAttributesGroup().getCode();
                String operatingAirlineCompanyShortName = sabreFs.getOperatingAirline().getCompanyNameType().getCompanyIDAttributesGroup().getCompanyShortName();
                DictionaryReference<Airline> airlineRef;
                // A "**" operating code sends the lookup through the disclosure text: a spell
                // variant is extracted from it, and an airline is found or created for that
                // variant.
                if ("**".equals(code)){
                    String string = sabreFs.getDisclosureAirline().getString();
                    String spellVariant = SabreServerHelper.getSpellVariantFrom(string);
                    airlineRef = SabreServerHelper.findOrCreateAirlineBySpellVariant(spellVariant);
                } else {
                    airlineRef = SabreHelper.resolveNativeCode(Airline.class, code);
                }
                fs.setOperatingAirline(airlineRef);
                fs.setOperatingAirlineCompanyShortName(operatingAirlineCompanyShortName);
                // When the operating carrier cannot be resolved, the marketing airline stands in
                // for it.
                if (fs.getOperatingAirline() == null) {
                    fs.setOperatingAirline(fs.getAirline());
                }
                // Leading zeros are stripped, so "0123" becomes "123"; the operating flight number
                // on the next line is kept as received.
                fs.setFlightNumber(sabreFs.getFlightNumber().replaceAll("^0+",""));
                fs.setOperatingFlightNumber(sabreFs.getOperatingAirline().getFlightNumber());
                // Only the first equipment entry is used for the aircraft.
                fs.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, sabreFs.getEquipmentList().get(0).getEquipmentType().getAirEquipType()));
                fs.setStops(sabreFs.getStopQuantity().intValue());
                SabreCustomPropertiesHelper.setMarriageGrp(fs, sabreFs.getMarriageGrp());
                // Without an elapsed time, the duration is derived from the partly built segment,
                // so this step has to stay after the fields set above.
                fs.setTravelDuration(sabreFs.getElapsedTime()==null?OTAAirLowFareSearchRSParsingHelper.getTravelDuration(fs):sabreFs.getElapsedTime().intValue());

                fs.setBookingClass(sabreFs.getResBookDesigCode());
                fs.setServiceClass(SabreHelper.cabin2ClassOfService(fareInfo.getTPAExtensions().getCabin().getCabin()));
                fs.setSubjectToGovernmentApproval(sabreFs.getTPAExtensions1().getDataElement() != null && BooleanUtil.nullAsFalse(sabreFs.getTPAExtensions1().getDataElement().getSubjectToGovernmentApproval()));

                // Stop airports are read only when the stop count is positive; each one becomes a
                // tech stop with parsed times and a resolved location.
                if (sabreFs.getStopQuantity().intValue()>0) {
                    for (BookFlightSegmentType.StopAirports.StopAirport stopAirport : sabreFs.getStopAirports().getStopAirportList()) {
                        TechStopInfo techStop = new TechStopInfo();
                        techStop.setArrivalDateTime(LocalDateTime.parse(stopAirport.getArrivalDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF));
                        techStop.setDepartureDateTime(LocalDateTime.parse(stopAirport.getDepartureDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF));
                        techStop.setDuration(stopAirport.getDuration());
                        techStop.setLocation(SabreHelper.resolveNativeCode(GeoLocation.class, stopAirport.getResponseLocationType().getLocationCode()));
                        fs.getTechStopInfos().add(techStop);
                    }
                }
                fs.setGdsId(Integer.toString(gdsId));
                // The arrival is remembered so the next segment's departure can be compared
                // against it when assigning its id.
                lastSegArrival=sabreFs.getArrivalAirport().getResponseLocationType().getLocationCode();
                gdsId++;
                leg.add(fs);
            }
        }
        // This stores the last leg, which the loop itself never adds.
        segByLegs.add(leg);
        // Flattening keeps leg order, so this list follows the same order as the segment ids.
        List<FlightSegment> segments=segByLegs.stream().flatMap(Collection::stream).collect(Collectors.toList());
        Iterator<String> passengerTypeCodesIterator = passengerTypeCodes.iterator();
        for (PTCFareBreakdownType fareBreakDown:airItineraryPricingInfo.getPTCFareBreakdowns1().getPTCFareBreakdownList()) {
            // The currency is taken from the first breakdown only.
            if (flight.getGdsCurrencyCode()==null){
                flight.setGdsCurrencyCode(fareBreakDown.getPassengerFare().getTotalFareCurrencyAmountType().getCurrencyCodeGroup().getCurrencyCode());
            }

            // Each breakdown overwrites the account code or corporate id, so the last breakdown
            // decides the stored value.
            String value = OTAAirLowFareSearchRSParsingHelper.getAccountCode(fareBreakDown.getFareBasisCodeList());
            if (SabreServerHelper.isAccountCode(value,accountCodes,corporateIds,flight.getCarrier())) {
                flight.setAccountCode(value);
            } else {
                flight.setCorporateId(value);
            }
            // A non-blank code marks the flight as issued under a tripartite contract, creating
            // the details object on first need.
            if (!StringUtils.isBlank(value)) {
                if (flight.getTripartiteContractDetails() == null) {
                    flight.setTripartiteContractDetails(new TripartiteContractDetails());
                }
                flight.getTripartiteContractDetails().setIssuedUnder3d(true);
            }
            // Both applied flags are set for every breakdown, whether or not a code was found.
            flight.setAccountCodeApplied(true);
            flight.setCorporateIdApplied(true);


            // The passenger type is taken positionally from the search seats rather than read from
            // the breakdown.
            String passengerTypeCode = passengerTypeCodesIterator.next();
            DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode);
            // A passenger type counts as having a private fare when its breakdown carries any
            // private fare type.
            flight.getPrivateFare().put(passengerType, fareBreakDown.getPrivateFareType()!=null);
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(passengerType);
            sp.setCount(fareBreakDown.getPassengerTypeQuantity().getQuantity().intValue());
            flight.getSeats().add(sp);
            FlightFare fare = OTAAirLowFareSearchRSParsingHelper.createFlightFare(fareBreakDown, passengerType);
            flight.getFares().add(fare);
            if (fareBreakDown.getPassengerFare().getTaxes()!=null) {
                OTAAirLowFareSearchRSParsingHelper.processTaxes(flight, fareBreakDown, passengerType);
            }
            if (fareBreakDown.getPassengerFare().getOBFees1()!=null) {
                OTAAirLowFareSearchRSParsingHelper.processOBFees(flight, fareBreakDown, passengerType);
            }
            // Fare basis codes are consumed one per segment in leg order. segIdx is the flat
            // position used to key the luggage maps. For legs of two and one segments, (i,j) runs
            // (0,0), (0,1), (1,0) with segIdx 0, 1, 2. A segment without a luggage entry gets
            // null.
            Iterator<PTCFareBreakdownType.FareBasisCode> fareBasisCodeIter = fareBreakDown.getFareBasisCodeList().iterator();
            Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> luggageInfos = OTAAirLowFareSearchRSParsingHelper.getLuggageInfos(fareBreakDown);
            Map<Integer, ExtendedLuggageInfo> cabinLuggageInfos = OTAAirLowFareSearchRSParsingHelper.getCabinLuggageInfos(fareBreakDown);
            int segIdx=0;
            for (int i=0;i<segByLegs.size();i++) {
                List<FlightSegment> lfs = segByLegs.get(i);
                for (int j=0;j<lfs.size();j++) {
                    FlightSegment fs = lfs.get(j);
                    PTCFareBreakdownType.FareBasisCode fareBasisCode = fareBasisCodeIter.next();
                    FareInfo fareInfo = OTAAirLowFareSearchRSParsingHelper.createFareInfo(passengerTypeCode, passengerType, fs.getGdsId(), i, j, luggageInfos.get(segIdx), cabinLuggageInfos.get(segIdx),
                            fareBasisCode,
                            Optional.ofNullable(fareBreakDown.getPassengerFare().getTPAExtensions1()).map(FareType.TPAExtensions::getFareComponents).orElse(null));
                    // The directionality enum name is stored when present, otherwise null.
                    SabreCustomPropertiesHelper.setFareComponentDirectionality(fareInfo, fareBasisCode.getFareComponentDirectionality() != null ? fareBasisCode.getFareComponentDirectionality().name() : null);
                    fs.getFareInfos().add(fareInfo);
                    segIdx++;
                }
            }
            // Penalties are keyed by passenger type, so a repeated type keeps only the last
            // breakdown's penalties.
            flight.getPenaltiesInfos().put(passengerType, OTAAirLowFareSearchRSParsingHelper.parsePenaltiesInfo(fareBreakDown));
        }
        // If the tariffs cannot be built from the calc line for any reason, one Sabre tariff
        // covering every segment is used instead.
        try {
            flight.getSegmentTariffs().addAll(GDSHelper.tryBuildFlightSegmentTariffs(segments, calcLine));
        } catch (Exception ex) {
            // can't parse; fallback
            FlightSegmentTariff fst = new FlightSegmentTariff();
            fst.setGds(GdsName.SABRE);
            fst.getSegments().addAll(segments);
            flight.getSegmentTariffs().add(fst);
        }

        // Only the baggage and preferred-seating fee groups have an effect: baggage marks that an
        // ancillary-fee request is needed, and seating marks a seat map as available. Codes that
        // parse to null or to other types are ignored.
        if (airItineraryPricingInfo.getTPAExtensions1() != null && airItineraryPricingInfo.getTPAExtensions1().getAncillaryFeeGroups() != null && airItineraryPricingInfo.getTPAExtensions1().getAncillaryFeeGroups().getAncillaryFeeGroupList() != null) {
            for (AirItineraryPricingInfoType.TPAExtensions.AncillaryFeeGroups.AncillaryFeeGroup ancillaryFeeGroup : airItineraryPricingInfo .getTPAExtensions1().getAncillaryFeeGroups().getAncillaryFeeGroupList()) {
                AncillaryFeeType type = GdsDictHelper.parseAncillaryFeeType(ancillaryFeeGroup.getCode(), true);
                if (type != null) {
                    switch (type) {
                        case BAGGAGE: {
                            flight.setAncillaryFeesRequestNeeded(true);
                            break;
                        }
                        case PREFERRED_SEATING: {
                            flight.setSeatsMapAvailable(true);
                            break;
                        }
                    }
                }
            }
        }
        return flight;
    }

    /**
     * The calc line is read from the first fare breakdown of the first pricing info in the
     * context's itinerary.
     */
    private String getCalcLine(MessageContext ctx) {
        PricedItineraryType pricedItinerary=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRICED_ITINERARY);
        return pricedItinerary.getAirItineraryPricingInfoList().get(0).getPTCFareBreakdowns1().getPTCFareBreakdownList().get(0).getTPAExtensions1().getFareCalcLine().getInfo();
    }

    /**
     * Returns the dictionary reference for an airport code. If the code is unknown, it throws an
     * exception that carries the marketing carrier and zero-stripped flight number of every
     * segment in the itinerary.
     */
    private static DictionaryReference<GeoLocation> resolveLocation(String code,PricedItineraryType itin){
        DictionaryReference<GeoLocation> result = SabreHelper.resolveNativeCode(GeoLocation.class, code, false, false);
        if (result != null){
            return result;
        }
        throw new SearchFlightsDictException(L10nResourcesManager.getStr(Messages.CannotResolveDictionaryReferenceGeoLocationCode,code),
                itin.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList().stream().map(OriginDestinationOptionType::getFlightSegmentList).flatMap(Collection::stream).map(sabreFs -> new MiscUtil.Pair<>(sabreFs.getMarketingAirline().getCompanyIDAttributesGroup().getCode(), sabreFs.getFlightNumber().replaceAll("^0+",""))).collect(Collectors.toList()));
    }

}
