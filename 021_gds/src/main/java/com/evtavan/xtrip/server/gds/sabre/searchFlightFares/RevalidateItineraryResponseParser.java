/*
 * Turns a Sabre low-fare search response for one itinerary into priced Flight objects and appends
 * them to the message context's flight list. The step reads the request flight, the response
 * payload and the per-airline account-code and corporate-id maps from the context. parseResponse
 * then builds a template flight from the first priced itinerary through parseLowestFareFlight. The
 * template is kept as a result only when the response marks its fare as returned; otherwise it
 * serves only as a source of segments. Each additional fare that has a fare breakdown is applied
 * to a clone of the template, which sets that clone's booking classes, seats, fares, taxes, fees,
 * luggage and penalties for each passenger type. Passenger types are matched to fare breakdowns by
 * position, in the order of the request flight's seat preferences.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.sabre.bfm.AirItineraryPricingInfoType;
import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.FareType;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PTCFareBreakdownType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.sabre.bfm.ResponseEquipmentType;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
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
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRSParsingHelper;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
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

/**
 * Pipeline processor with no fields, so all input and output pass through the MessageContext.
 */
public class RevalidateItineraryResponseParser extends BaseProcessor {

	/**
	 * Needs FLIGHT, the Sabre response payload and both airline maps in the context; FLIGHTS is
	 * optional. When FLIGHTS is absent, a new list is stored before parsing. Results are appended
	 * rather than replacing the list, so several runs in one context add up their flights.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		OTAAirLowFareSearchRS response = (OTAAirLowFareSearchRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Map<DictionaryReference<Airline>, Collection<String>> accountCodes = (Map<DictionaryReference<Airline>, Collection<String>>) ctx.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE);
		Map<DictionaryReference<Airline>, Collection<String>> corporateIds = (Map<DictionaryReference<Airline>, Collection<String>>) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE);
		List<Flight> flights = (List<Flight>)ctx.getObject(IBusGdsContextKeys.FLIGHTS);
		if(flights==null) {
			flights=new ArrayList<Flight>();
			ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
		}
		flights.addAll(parseResponse(flight,response,accountCodes,corporateIds));
	}

	/**
	 * Reads only the first priced itinerary and its first pricing info. Returns the lowest-fare
	 * flight first, when it is flagged as returned, followed by one flight per usable additional
	 * fare in response order. With no returned fare and no usable additional fares the list is
	 * empty.
	 */
	private List<Flight> parseResponse(Flight originalFlight, OTAAirLowFareSearchRS response,Map<DictionaryReference<Airline>, Collection<String>> accountCodes,
			Map<DictionaryReference<Airline>, Collection<String>> corporateIds ) throws Exception {
		List<Flight> flights=new ArrayList<Flight>();
		PricedItineraryType pricedItinerary = response.getPricedItineraries().getPricedItineraryList().get(0);
		PricedItineraryType.AirItineraryPricingInfo airItineraryPricingInfo = pricedItinerary.getAirItineraryPricingInfoList().get(0);
		// A null FareReturned counts as false, so the template is then built without pricing.
		boolean lowestFareReturned = Boolean.TRUE.equals(airItineraryPricingInfo.getFareSourceAndTypeAttributes().getFareReturned());
		// Codes keep the request flight's seat order, and each fare breakdown below takes the next
		// one. Breakdown order must therefore match seat order; more breakdowns than seats throws
		// NoSuchElementException.
		List<String> passengerTypeCodes = originalFlight.getSeats().stream().map(sp->SabreHelper.getNativeCode(sp.getPassengerType())).collect(Collectors.toList());
		Flight lowestFareFlight;
		if(lowestFareReturned) {
			List<PTCFareBreakdownType> fareBreakDowns = airItineraryPricingInfo.getPTCFareBreakdowns1().getPTCFareBreakdownList();
			// The first breakdown's fare calc line drives the segment tariffs of the whole flight.
			String fareCalcLine = fareBreakDowns.get(0).getTPAExtensions1().getFareCalcLine().getInfo();
			lowestFareFlight = parseLowestFareFlight(pricedItinerary, airItineraryPricingInfo,originalFlight.getGds(),fareCalcLine,passengerTypeCodes,
					accountCodes,
					corporateIds);
		} else {
			// Null pricing and a null calc line give a flight with segments only: no seats, fares
			// or fare infos, and one tariff spanning all segments.
			lowestFareFlight = parseLowestFareFlight(pricedItinerary, null,originalFlight.getGds(),null,passengerTypeCodes,
					accountCodes,
					corporateIds);
		}
		// These flags come from the request flight because nothing in the response sets them.
		lowestFareFlight.setSeatsMapAvailable(originalFlight.isSeatsMapAvailable());
		lowestFareFlight.setAncillaryFeesRequestNeeded(originalFlight.isAncillaryFeesRequestNeeded());
		// Without a returned fare the template is still needed as the segment source for the
		// additional fares, but it is not a result itself.
		if(lowestFareReturned) {
			flights.add(lowestFareFlight);
		}
		// Additional fares without pricing info or fare breakdowns are dropped, since both are
		// read below without null checks.
		List<PricedItineraryType.TPAExtensions.AdditionalFares> additionalFaresList= (response.getPricedItineraries().getPricedItineraryList().get(0))
				.getTPAExtensions1().getAdditionalFareList().stream().filter(af->af.getAirItineraryPricingInfo()!=null && af.getAirItineraryPricingInfo().getPTCFareBreakdowns1()!=null)
				.collect(Collectors.toList());
		for(PricedItineraryType.TPAExtensions.AdditionalFares additionalFares:additionalFaresList) {
			PricedItineraryType.TPAExtensions.AdditionalFares.AirItineraryPricingInfo aipi = additionalFares.getAirItineraryPricingInfo();
			// Each additional fare gets its own clone, so its changes touch neither the template
			// nor the other fares.
			Flight flight = FlightHelper.cloneFlightItin(lowestFareFlight);
			flight.setSalesOriginContent(SalesOriginContent.SABRE);
			flight.setSalesOriginProvider(SalesOriginProvider.SABRE);
			// When no lowest fare was returned, the template has no seats, so nothing is added
			// here and the seats are built from this fare's breakdowns below.
			flight.getSeats().addAll(lowestFareFlight.getSeats());
			List<FlightSegment> segments = FlightHelper.getSegments(flight);
			// Tariffs carried over by the clone are cleared and rebuilt from this fare's calc line
			// at the end.
			flight.getSegmentTariffs().clear();
			List<PTCFareBreakdownType> fareBreakDowns = aipi.getPTCFareBreakdowns1().getPTCFareBreakdownList();
			String calcLine = fareBreakDowns.get(0).getTPAExtensions1().getFareCalcLine().getInfo();
			Iterator<FlightSegment> segmentsIterator = segments.iterator();
			// Fare infos are matched to segments by position across all legs. More fare infos than
			// segments throws NoSuchElementException; fewer leaves the trailing segments with the
			// template's values.
			for(AirItineraryPricingInfoType.FareInfos.FareInfo fareInfo:aipi.getFareInfos().getFareInfoList()) {
				FlightSegment segment = segmentsIterator.next();
				segment.setBookingClass(fareInfo.getFareReference());
				segment.setAvailableSeats(fareInfo.getTPAExtensions().getSeatsRemaining().getNumber());
				segment.setServiceClass(SabreHelper.cabin2ClassOfService(fareInfo.getTPAExtensions().getCabin().getCabin()));
			}
			Iterator<String> passengerTypeCodesIterator = passengerTypeCodes.iterator();
			for(PTCFareBreakdownType fareBreakDown:fareBreakDowns) {
				// The currency is taken from the first breakdown only.
				if(flight.getGdsCurrencyCode()==null) {
					flight.setGdsCurrencyCode(fareBreakDown.getPassengerFare().getTotalFareCurrencyAmountType().getCurrencyCodeGroup().getCurrencyCode());
				}
				// A value classed as an account code for the carrier is stored as the account
				// code; anything else, blank included, is stored as the corporate id. Each
				// breakdown overwrites the one before, so the last breakdown's value remains.
				String value = OTAAirLowFareSearchRSParsingHelper.getAccountCode(fareBreakDown.getFareBasisCodeList());
				if (SabreServerHelper.isAccountCode(value,accountCodes,corporateIds, flight.getCarrier())) {
					flight.setAccountCode(value);
				} else {
					flight.setCorporateId(value);
				}
				// Only a non-blank code marks the contract as issued under 3D; an existing details
				// object is reused.
				if(!StringUtils.isBlank(value)) {
					if(flight.getTripartiteContractDetails()==null) {
						flight.setTripartiteContractDetails(new TripartiteContractDetails());
					}
					flight.getTripartiteContractDetails().setIssuedUnder3d(true);
				}
				// Both applied flags are set for every breakdown, whatever value was found.
				flight.setAccountCodeApplied(true);
				flight.setCorporateIdApplied(true);
				String passengerTypeCode = passengerTypeCodesIterator.next();
				DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode);				
				// With a returned fare the seats were already copied from the template; otherwise
				// each breakdown adds one seat preference with its quantity, so a breakdown for 2
				// adults gives a count of 2.
				if(!lowestFareReturned) {
					SeatPreferences sp = new SeatPreferences();
					sp.setPassengerType(passengerType);
					sp.setCount(fareBreakDown.getPassengerTypeQuantity().getQuantity().intValue());
					flight.getSeats().add(sp);
				}
				// Keyed by passenger type, so two breakdowns resolving to the same type overwrite
				// each other; true when the breakdown carries a private fare type.
				flight.getPrivateFare().put(passengerType,fareBreakDown.getPrivateFareType()!=null);
				FlightFare fare = OTAAirLowFareSearchRSParsingHelper.createFlightFare(fareBreakDown, passengerType);
				flight.getFares().add(fare);
				if(fareBreakDown.getPassengerFare().getTaxes()!=null) {
					OTAAirLowFareSearchRSParsingHelper.processTaxes(flight, fareBreakDown, passengerType);
				}
				if(fareBreakDown.getPassengerFare().getOBFees1()!=null) {
					OTAAirLowFareSearchRSParsingHelper.processOBFees(flight, fareBreakDown, passengerType);
				}
				Iterator<PTCFareBreakdownType.FareBasisCode> fareBasisCodeIter = fareBreakDown.getFareBasisCodeList().iterator();
				Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> luggageInfos = OTAAirLowFareSearchRSParsingHelper.getLuggageInfos(fareBreakDown);
				Map<Integer, ExtendedLuggageInfo> cabinLuggageInfos = OTAAirLowFareSearchRSParsingHelper.getCabinLuggageInfos(fareBreakDown);
				// Regroups the clone's segments into legs using the starting flag set in
				// parseLowestFareFlight. The first segment must be a starting one, or the leg is
				// still null when it is first added to.
				List<List<FlightSegment>> segByLegs=new ArrayList<List<FlightSegment>>();
				List<FlightSegment> leg=null;
				for(FlightSegment segment:segments) {
					if(segment.isStarting() ) {
						if(leg!=null) {
							segByLegs.add(leg);
						}
						leg = new ArrayList<FlightSegment>();
					}
					assert(leg!=null);
					leg.add(segment);
				}
				// The last leg is closed after the loop, since no later starting segment closes
				// it.
				segByLegs.add(leg);
				// segIdx counts segments across all legs and keys the luggage maps, while i and j
				// give the leg and the position within it. For legs [[A,B],[C]], (i,j,segIdx) runs
				// (0,0,0), (0,1,1), (1,0,2).
				int segIdx=0;
				for(int i=0;i<segByLegs.size();++i) {
					List<FlightSegment> lfs = segByLegs.get(i);
					for (int j=0;j<lfs.size();++j) {
						FlightSegment fs = lfs.get(j);
						// One fare basis code is used per segment in the same order; fewer codes
						// than segments throws NoSuchElementException.
						PTCFareBreakdownType.FareBasisCode fareBasisCode = fareBasisCodeIter.next();
						FareInfo fareInfo = OTAAirLowFareSearchRSParsingHelper.createFareInfo(passengerTypeCode,passengerType,fs.getGdsId(),i,j,luggageInfos.get(segIdx),cabinLuggageInfos.get(segIdx),fareBasisCode,
								Optional.ofNullable(fareBreakDown.getPassengerFare().getTPAExtensions1()).map(FareType.TPAExtensions::getFareComponents).orElse(null));
						// Directionality is stored as the enum name, or null when absent;
						// parseLowestFareFlight does not record it.
						SabreCustomPropertiesHelper.setFareComponentDirectionality(fareInfo,fareBasisCode.getFareComponentDirectionality()!=null? fareBasisCode.getFareComponentDirectionality().name() : null);
						fs.getFareInfos().add(fareInfo);
						++segIdx;
					}
				}
				// Penalties are kept per passenger type, so a repeated type overwrites the earlier
				// entry.
				flight.getPenaltiesInfos().put(passengerType, OTAAirLowFareSearchRSParsingHelper.parsePenaltiesInfo(fareBreakDown));					
			}
			// If the calc line cannot be split into tariffs, one tariff covering all segments is
			// used instead; unlike parseLowestFareFlight, this path does not report the failure to
			// the incidents log.
			try {
				flight.getSegmentTariffs().addAll(GDSHelper.tryBuildFlightSegmentTariffs(segments, calcLine));
			} catch (Exception ex) {
				FlightSegmentTariff fst = new FlightSegmentTariff();
				fst.setGds(flight.getGds());
				fst.getSegments().addAll(segments);
				flight.getSegmentTariffs().add(fst);
			}
			flight.setSeatsMapAvailable(originalFlight.isSeatsMapAvailable());
			flight.setAncillaryFeesRequestNeeded(originalFlight.isAncillaryFeesRequestNeeded());			
			flights.add(flight);
		}
		return flights;
	}

	
	/**
	 * Builds a flight from the priced itinerary's segments. When the pricing info is null, only
	 * segment data is filled and seats, fares, fare infos and penalties stay empty.
	 */
	private Flight parseLowestFareFlight(PricedItineraryType pricedItinerary, AirItineraryPricingInfoType airItineraryPricingInfo,GdsName gds,String calcLine,
			List<String> passengerTypeCodes,Map<DictionaryReference<Airline>, Collection<String>> accountCodes,
			Map<DictionaryReference<Airline>, Collection<String>> corporateIds) throws Exception {
		Flight flight = new Flight();
		flight.setSalesOriginContent(SalesOriginContent.SABRE);
		flight.setSalesOriginProvider(SalesOriginProvider.SABRE);
		flight.setNeedToApplyPublicFareDiscount(true);
		flight.setGds(gds);
		flight.setLatinRegistration(true);
		// The direction indicator is stored as a custom property through the enum's toString.
		SabreCustomPropertiesHelper.setDirectionInd(flight,pricedItinerary.getAirItinerary().getDirectionInd().toString());
		if(airItineraryPricingInfo!=null) {
			String lastTicketingDateString = airItineraryPricingInfo.getLastTicketDate();
			if (lastTicketingDateString != null) {
				// The last ticket date is parsed as a date only and set to midnight in the JVM
				// default zone, so the time limit depends on the server's zone.
				flight.setPqTimeLimit(Date.from(LocalDate.parse(lastTicketingDateString, OTAAirLowFareSearchRSParsingHelper.DF).atStartOfDay(ZoneId.systemDefault()).toInstant()));
			}
		}
		// The validating carrier becomes the flight carrier, which is also used when classing
		// account codes.
		String carrierCode = pricedItinerary.getTPAExtensions1().getValidatingCarrier().getCode();
		flight.setCarrier(SabreHelper.resolveNativeCode(Airline.class, carrierCode));
		flight.setEticket(OTAAirLowFareSearchRSParsingHelper.isETicket(pricedItinerary));
		List<List<FlightSegment>> segByLegs=new ArrayList<List<FlightSegment>>();
		List<FlightSegment> leg = null;
		// Stays null when unpriced. Otherwise one fare info is used per segment across all
		// options, and more segments than fare infos throws NoSuchElementException.
		Iterator<AirItineraryPricingInfoType.FareInfos.FareInfo> fareInfoIter=null;
		if(airItineraryPricingInfo!=null) {
			fareInfoIter = airItineraryPricingInfo.getFareInfos().getFareInfoList().iterator();			
		}
		// Ids start at 1 and rise by one after each segment, plus one more when a segment departs
		// somewhere other than the previous arrival. A→B gets 1 and B→C gets 2; if the next
		// segment departs D, it gets 4. lastSegArrival carries over between options, so this also
		// applies at leg boundaries.
		int gdsId = 1;
		String lastSegArrival=null;
		for(OriginDestinationOptionType odo:pricedItinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList()) {
			// Each origin-destination option forms one leg. Its first segment is flagged as
			// starting, which parseResponse relies on to rebuild the legs.
			boolean isStarting=true;
			for(BookFlightSegmentType sabreFs:odo.getFlightSegmentList()) {
				if(lastSegArrival!=null && !lastSegArrival.equals(sabreFs.getDepartureAirport().getResponseLocationType().getLocationCode())) {
					++gdsId;
				}
				FlightSegment fs=new FlightSegment();
				fs.setGds(gds);
				if(fareInfoIter!=null) {
					AirItineraryPricingInfoType.FareInfos.FareInfo fareInfo = fareInfoIter.next();
					fs.setAvailableSeats(fareInfo.getTPAExtensions().getSeatsRemaining().getNumber());
					if(fareInfo.getTPAExtensions().getMeal()!=null && !StringUtils.isBlank(fareInfo.getTPAExtensions().getMeal().getCode())) {
						// If several dictionary items match the meal code, the first one from
						// iteration is used; no match leaves the indicator unset.
						Set<MealServiceIndicator> items = DictHelper.getDictionaryItemsByCode(MealServiceIndicator.class, fareInfo.getTPAExtensions().getMeal().getCode());
						if (!items.isEmpty()) {
							fs.setMealServiceIndicator(items.iterator().next().toReference());
						}						
					}
					fs.setServiceClass(SabreHelper.cabin2ClassOfService(fareInfo.getTPAExtensions().getCabin().getCabin()));
				}
				if(isStarting) {
					// The previous leg is closed when the next one begins; the final leg is closed
					// after the loop.
					if(leg!=null) {
						segByLegs.add(leg);
					}
					leg = new ArrayList<FlightSegment>();
					fs.setStarting(true);
					isStarting=false;
				}
				fs.setLocationBegin(SabreHelper.resolveNativeCode(GeoLocation.class, sabreFs.getDepartureAirport().getResponseLocationType().getLocationCode()));					
				fs.setTerminalBegin(sabreFs.getDepartureAirport().getTerminalID());
				fs.setLocationEnd(SabreHelper.resolveNativeCode(GeoLocation.class, sabreFs.getArrivalAirport().getResponseLocationType().getLocationCode()));					
				fs.setTerminalEnd(sabreFs.getArrivalAirport().getTerminalID());
				// Departure and arrival are local times, turned into instants in the JVM default
				// zone.
				fs.setDateBegin(Date.from(LocalDateTime.parse(sabreFs.getDepartureDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF).atZone(ZoneId.systemDefault()).toInstant()));
				fs.setDateEnd(Date.from(LocalDateTime.parse(sabreFs.getArrivalDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF).atZone(ZoneId.systemDefault()).toInstant()));
				fs.setAirline(SabreHelper.resolveNativeCode(Airline.class, sabreFs.getMarketingAirline().getCompanyIDAttributesGroup().getCode()));
				String code = sabreFs.getOperatingAirline().getCompanyNameType().getCompanyIDAttributesGroup().getCode();
				String operatingAirlineCompanyShortName = sabreFs.getOperatingAirline().getCompanyNameType().getCompanyIDAttributesGroup().getCompanyShortName();
				DictionaryReference<Airline> airlineRef;
				// A "**" operating code is resolved from the disclosure airline text through its
				// spell variant instead of the dictionary.
				if ("**".equals(code)) {
					String string = sabreFs.getDisclosureAirline().getString();
					String spellVariant = SabreServerHelper.getSpellVariantFrom(string);
					airlineRef = SabreServerHelper.findOrCreateAirlineBySpellVariant(spellVariant);
				} else {
					airlineRef = SabreHelper.resolveNativeCode(Airline.class, code);
				}
				fs.setOperatingAirline(airlineRef);
				fs.setOperatingAirlineCompanyShortName(operatingAirlineCompanyShortName);
				// Falls back to the marketing airline when the operating one could not be
				// resolved.
				if(fs.getOperatingAirline()==null) {
					fs.setOperatingAirline(fs.getAirline());
				}
				// Leading zeros are stripped, so "0071" becomes "71" and "000" becomes an empty
				// string.
				fs.setFlightNumber(sabreFs.getFlightNumber().replaceAll("^0+",""));
				fs.setOperatingFlightNumber(sabreFs.getOperatingAirline().getFlightNumber());
				// Only the first equipment entry is used for the aircraft.
				fs.setBoard(SabreHelper.resolveNativeCode(Aircraft.class,sabreFs.getEquipmentList().get(0).getEquipmentType().getAirEquipType()));
				fs.setStops(sabreFs.getStopQuantity().intValue());
				SabreCustomPropertiesHelper.setMarriageGrp(fs,sabreFs.getMarriageGrp());
				// Uses the elapsed time when present; otherwise the duration is computed from the
				// segment, whose dates must already be set above.
				fs.setTravelDuration(sabreFs.getElapsedTime()==null?OTAAirLowFareSearchRSParsingHelper.getTravelDuration(fs):sabreFs.getElapsedTime().intValue());
				fs.setBookingClass(sabreFs.getResBookDesigCode());				
				// False when the data element or its flag is absent.
				fs.setSubjectToGovernmentApproval(sabreFs.getTPAExtensions1().getDataElement()!=null?BooleanUtil.nullAsFalse(sabreFs.getTPAExtensions1().getDataElement().getSubjectToGovernmentApproval()):false);
				// Tech stops are read only when the stop quantity is positive.
				if(sabreFs.getStopQuantity().intValue()>0) {
					for(BookFlightSegmentType.StopAirports.StopAirport stopAirport:sabreFs.getStopAirports().getStopAirportList()) {
						TechStopInfo techStop = new TechStopInfo();
						techStop.setArrivalDateTime(LocalDateTime.parse(stopAirport.getArrivalDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF));
						techStop.setDepartureDateTime(LocalDateTime.parse(stopAirport.getDepartureDateTime(), OTAAirLowFareSearchRSParsingHelper.DTF));
						techStop.setDuration(stopAirport.getDuration());
						techStop.setLocation(SabreHelper.resolveNativeCode(GeoLocation.class, stopAirport.getResponseLocationType().getLocationCode()));
						fs.getTechStopInfos().add(techStop);
					}
				}
				// The id is assigned after the gap check, then advanced for the next segment.
				fs.setGdsId(Integer.toString(gdsId));
				lastSegArrival = sabreFs.getArrivalAirport().getResponseLocationType().getLocationCode();
				++gdsId;
				leg.add(fs);
			}
		}
		// Closes the last leg.
		segByLegs.add(leg);
		// A flat segment list in leg order, used for the tariffs.
		List<FlightSegment> segments = segByLegs.stream().flatMap(Collection::stream).collect(Collectors.toList());
		Iterator<String> passengerTypeCodesIterator = passengerTypeCodes.iterator();		
		if(airItineraryPricingInfo!=null) {
			// Handles each breakdown as parseResponse does, except that seat preferences are
			// always created here, since the new flight starts with none.
			for(PTCFareBreakdownType fareBreakDown:airItineraryPricingInfo.getPTCFareBreakdowns1().getPTCFareBreakdownList()) {
				if(flight.getGdsCurrencyCode()==null) {
					flight.setGdsCurrencyCode(fareBreakDown.getPassengerFare().getTotalFareCurrencyAmountType().getCurrencyCodeGroup().getCurrencyCode());
				}
				String value = OTAAirLowFareSearchRSParsingHelper.getAccountCode(fareBreakDown.getFareBasisCodeList());
				if (SabreServerHelper.isAccountCode(value,accountCodes,corporateIds, flight.getCarrier())) {
					flight.setAccountCode(value);
				} else {
					flight.setCorporateId(value);
				}
				if(!StringUtils.isBlank(value)) {
					if(flight.getTripartiteContractDetails()==null) {
						flight.setTripartiteContractDetails(new TripartiteContractDetails());
					}
					flight.getTripartiteContractDetails().setIssuedUnder3d(true);
				}
				flight.setAccountCodeApplied(true);
				flight.setCorporateIdApplied(true);
				String passengerTypeCode = passengerTypeCodesIterator.next();
				DictionaryReference<PassengerType> passengerType = SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode);
				flight.getPrivateFare().put(passengerType,fareBreakDown.getPrivateFareType()!=null);
				SeatPreferences sp = new SeatPreferences();
				sp.setPassengerType(passengerType);
				sp.setCount(fareBreakDown.getPassengerTypeQuantity().getQuantity().intValue());
				flight.getSeats().add(sp);
				FlightFare fare = OTAAirLowFareSearchRSParsingHelper.createFlightFare(fareBreakDown, passengerType);
				flight.getFares().add(fare);
				if(fareBreakDown.getPassengerFare().getTaxes()!=null) {
					OTAAirLowFareSearchRSParsingHelper.processTaxes(flight, fareBreakDown, passengerType);
				}
				if(fareBreakDown.getPassengerFare().getOBFees1()!=null) {
					OTAAirLowFareSearchRSParsingHelper.processOBFees(flight, fareBreakDown, passengerType);
				}
				Iterator<PTCFareBreakdownType.FareBasisCode> fareBasisCodeIter = fareBreakDown.getFareBasisCodeList().iterator();
				Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> luggageInfos = OTAAirLowFareSearchRSParsingHelper.getLuggageInfos(fareBreakDown);
				Map<Integer, ExtendedLuggageInfo> cabinLuggageInfos = OTAAirLowFareSearchRSParsingHelper.getCabinLuggageInfos(fareBreakDown);
				
				int segIdx=0;
				for(int i=0;i<segByLegs.size();++i) {
					List<FlightSegment> lfs = segByLegs.get(i);
					for (int j=0;j<lfs.size();++j) {
						FlightSegment fs = lfs.get(j);
						FareInfo fareInfo = OTAAirLowFareSearchRSParsingHelper.createFareInfo(passengerTypeCode,passengerType,fs.getGdsId(),i,j,luggageInfos.get(segIdx),cabinLuggageInfos.get(segIdx),fareBasisCodeIter.next(),
								Optional.ofNullable(fareBreakDown.getPassengerFare().getTPAExtensions1()).map(FareType.TPAExtensions::getFareComponents).orElse(null));
						fs.getFareInfos().add(fareInfo);
						++segIdx;
					}
				}
				flight.getPenaltiesInfos().put(passengerType, OTAAirLowFareSearchRSParsingHelper.parsePenaltiesInfo(fareBreakDown));
			}
		}
		// A calc line is present only when priced. A parse failure is reported to the incidents
		// log and replaced by one tariff over all segments; with no calc line that single tariff
		// is built directly.
		if(calcLine!=null) {
			try {
				flight.getSegmentTariffs().addAll(GDSHelper.tryBuildFlightSegmentTariffs(segments, calcLine));
			} catch (Exception ex) {
				IncidentsLog.reportException("failed to parse calc line: " + calcLine, ex);
				FlightSegmentTariff fst = new FlightSegmentTariff();
				fst.setGds(gds);
				fst.getSegments().addAll(segments);
				flight.getSegmentTariffs().add(fst);
			}			
		} else {
			FlightSegmentTariff fst = new FlightSegmentTariff();
			fst.setGds(gds);
			fst.getSegments().addAll(segments);
			flight.getSegmentTariffs().add(fst);
		}
		return flight;
	}
	

}
