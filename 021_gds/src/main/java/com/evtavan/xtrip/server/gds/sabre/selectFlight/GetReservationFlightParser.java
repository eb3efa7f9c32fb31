/*
 * Builds a priced Flight from a reservation response and the data earlier steps left in the
 * context (segments, cabins, luggage maps, the previous flight, ancillary fees), then stores it
 * under FLIGHT. process gathers these inputs and parseFlight does the work. It copies settings
 * from the previous flight and walks each valid price quote, one per passenger type, adding seats,
 * fares, taxes, OB fee infos and per-segment FareInfo sets. It then attaches those sets to the
 * segments by position and groups the segments into tariffs using the fare calculation line. The
 * FlightSegment objects in the FLIGHT_SEGMENTS list are changed in place.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightOBFeeInfo;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.KeyValuePair;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetailsSegmentInfo;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GetReservationFlightParser extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response=(GetReservationRSType)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		GDSParameters gdsParameters=(GDSParameters)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		EntityContainer<SabreGdsAccount> accountCtr=(EntityContainer<SabreGdsAccount>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		// The last ticketing date, previous flight and ancillary fees are read with getObject and
		// may be null; every other input is mandatory.
		Date lastTicketingDate=(Date)ctx.getObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE);
		Map<String,List<String>> cabinInfo=(Map<String,List<String>>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_INFO);
		Map<String,Map<List<String>,ExtendedLuggageInfo>> luggageInfo=(Map<String,Map<List<String>,ExtendedLuggageInfo>>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.LUGGAGE_INFO);
		Map<String,Map<List<String>,ExtendedLuggageInfo>> cabinLuggageInfo=(Map<String,Map<List<String>,ExtendedLuggageInfo>>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_LUGGAGE_INFO);
		String calcLine=getCalcLine(ctx);
		Flight oldFlight=(Flight)ctx.getObject(IBusGdsContextKeys.FLIGHT);
		List<FlightSegment> flightSegments=(List<FlightSegment>)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENTS);
		List<AncillaryFee> ancillaryFees=(List<AncillaryFee>)ctx.getObject(IBusGdsSabreContextKeys.SABRE_ANCILLARY_FEES);
		Flight flight=parseFlight(response,gdsParameters,accountCtr,oldFlight,flightSegments,lastTicketingDate,calcLine,cabinInfo,luggageInfo,cabinLuggageInfo, ancillaryFees);
		ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);		
	}

	/**
	 * Order matters: service classes and FareInfo sets are built per quote first, and only then
	 * copied onto segments and grouped into tariffs.
	 */
	private Flight parseFlight(GetReservationRSType response, GDSParameters gdsParameters, EntityContainer<SabreGdsAccount> accountCtr, Flight oldFlight, List<FlightSegment> flightSegments, Date lastTicketingDate, String calcLine, Map<String, List<String>> cabinInfo, Map<String, Map<List<String>, ExtendedLuggageInfo>> luggageInfo, Map<String, Map<List<String>, ExtendedLuggageInfo>> cabinLuggageInfo, List<AncillaryFee> ancillaryFees) throws Exception {
		Flight flight=new Flight();
		flight.setSalesOriginContent(SalesOriginContent.SABRE);
		flight.setSalesOriginProvider(SalesOriginProvider.SABRE);
		if (oldFlight!=null) {
			flight.setSeatsMapAvailable(oldFlight.isSeatsMapAvailable());
			flight.setAncillaryFeesRequestNeeded(oldFlight.isAncillaryFeesRequestNeeded());
			flight.getAncillaryFees().addAll(oldFlight.getAncillaryFees());
			flight.setAccountCode(oldFlight.getAccountCode());
			// Both applied flags are set to true even when the copied account code or corporate id
			// is blank.
			flight.setAccountCodeApplied(true);
			flight.setCorporateId(oldFlight.getCorporateId());
			flight.setCorporateIdApplied(true);
			
			// Tripartite details are created if absent and marked as issued under 3D whenever
			// either code is non-blank.
			if (!StringUtils.isBlank(flight.getAccountCode()) || !StringUtils.isBlank(flight.getCorporateId())) {
				if (flight.getTripartiteContractDetails()==null) {
					flight.setTripartiteContractDetails(new TripartiteContractDetails());
				}
				flight.getTripartiteContractDetails().setIssuedUnder3d(true);
			}
			
			flight.setSabreSmartPricePricing(oldFlight.isSabreSmartPricePricing());
			flight.setSalesChain(oldFlight.getSalesChain());
		}
		flight.setBlankOwner(gdsParameters.getBlankOwner());
		flight.setBlockCharter(false);
		// The carrier is the first validating carrier of the first valid price quote. This throws
		// if the response has no valid quote.
		flight.setCarrier(SabreHelper.resolveNativeCode(Airline.class, GetReservationHelper.getValidPriceQuotes(response).get(0).getMiscellaneousInfo().getValidatingCarrierList().get(0)));
		flight.setEticket(true);
		flight.setGds(accountCtr.getEntity().getGds());
		flight.setGdsAccount(accountCtr.toReference());
		flight.setLatinRegistration(true);
		SabreCustomPropertiesHelper.setLastTicketingDate(flight, lastTicketingDate);
		List<Collection<FareInfo>> fareInfos=new ArrayList<>();
		boolean cabinsSet=false;
		// Service classes are assigned once, from the first quote's cabin list, advancing the
		// iterator one segment per cabin entry. cabinInfo must hold that quote's passenger type
		// code, and more cabins than segments throws NoSuchElementException.
		Iterator<FlightSegment> fsIter=flightSegments.iterator();
		List<PriceQuoteDetailsSegmentInfo> pqSegments=null;
		Map<DictionaryReference<PassengerType>,Map<String,String>> brandIds=new HashMap<>();
		for (PriceQuoteDetails pq: GetReservationHelper.getValidPriceQuotes(response)) {
			String passengerTypeCode=GetReservationHelper.deteminePassengerTypeCode(pq);
			if (!cabinsSet) {
				cabinInfo.get(passengerTypeCode).forEach(c->fsIter.next().setServiceClass(SabreHelper.cabin2ClassOfService(c)));
				cabinsSet=true;
			}
			Map<List<String>,ExtendedLuggageInfo> ptcLuggageInfo=luggageInfo.get(passengerTypeCode);
			Map<List<String>,ExtendedLuggageInfo> ptcCabinLuggageInfo=cabinLuggageInfo.get(passengerTypeCode);
			DictionaryReference<PassengerType> passengerType=SabreHelper.resolveNativeCode(PassengerType.class, passengerTypeCode);
			// The fare counts as private when the quote carries any private fare type.
			flight.getPrivateFare().put(passengerType, pq.getFareInfo().getFareIndicators().getPrivateFareType()!=null);
			brandIds.put(passengerType,GetReservationHelper.getBrandIds(pq));
			SeatPreferences sp=new SeatPreferences();
			sp.setPassengerType(passengerType);
			sp.setCount(getPassengerTypeQuantity(pq));
			flight.getSeats().add(sp);
			// The GDS currency comes from the first quote's total fare; later quotes do not change
			// it.
			if (flight.getGdsCurrencyCode()==null) {
				flight.setGdsCurrencyCode(pq.getFareInfo().getTotalFare().getCurrencyCode());
			}
			FlightFare fare=new FlightFare();
			Money m=new Money();
			m.setCurrency(pq.getFareInfo().getBaseFare().getCurrencyCode());
			m.setValue(new BigDecimal(pq.getFareInfo().getBaseFare().getString()));
			fare.setBaseAmount(m);
			fare.setEquivalentAmount(GetReservationHelper.parseEquivalentFare(pq));
			fare.setPassengerType(passengerType);
			flight.getFares().add(fare);
			for (GetReservationHelper.TaxAbstraction ta: GetReservationHelper.parseTaxes(pq.getFareInfo().getTaxInfo())) {
				FlightTax ft=ta.toFlightTax();
				ft.setPassengerType(passengerType);
				flight.getTaxes().add(ft);
			}
			FlightOBFeeInfo obFeesInfo=new FlightOBFeeInfo();
			// OB fee info is added only when the helper reports that it found some.
			if (GetReservationHelper.parseObFeesInfo(pq,obFeesInfo)) {
				obFeesInfo.setPassengerType(passengerType);
				flight.getObFeesInfos().add(obFeesInfo);
			}
			// segment infos are collected from the first price quote only
			List<PriceQuoteDetailsSegmentInfo> localPqSegments=null;
			// localPqSegments is non-null only for the first quote, so pqSegments ends up holding
			// the first quote's non-"A" segments.
			if (pqSegments==null) {
				localPqSegments=new ArrayList<>();
			}
			// i counts only segments whose type is not "A". With types [X, A, X], the two kept
			// segments get indexes 0 and 1, matching flightSegments positions 0 and 1.
			int i=0;
			for (PriceQuoteDetailsSegmentInfo fs: pq.getSegmentInfoList()) {
				if ("A".equals(fs.getType())) {
					continue;
				}
				FareInfo fareInfo=new FareInfo();
				fareInfo.setFareBasis(fs.getFareBasis());
				fareInfo.setPassengerType(passengerType);
				if (fs.getBaggage()!=null && fs.getBaggage().getAllowance()!=null) {
					fareInfo.setLuggageInfo(GetReservationHelper.prepareLuggageInfo(fs.getBaggage()));
				}
				// Grows fareInfos with empty sets so index i exists. Each set then collects one
				// FareInfo per passenger type for the same segment.
				while (fareInfos.size()<i+1) {
					fareInfos.add(new HashSet<>());
				}
				if (ptcLuggageInfo!=null || ptcCabinLuggageInfo!=null) {
					try {
						// The key lists the marketing carrier, the first 10 characters of the
						// departure date-time, the flight number, and the departure and arrival
						// city codes. Its order must match the list keys of the luggage maps. Any
						// failure here is reported and the FareInfo is still kept.
						List<String> key=Arrays.asList(fs.getFlight().getMarketingFlight().getString(),fs.getFlight().getDeparture().getDateTime().substring(0,10),fs.getFlight().getMarketingFlight().getNumber(),fs.getFlight().getDeparture().getCityCode().getString(),fs.getFlight().getArrival().getCityCode().getString());
						if (fareInfo.getFareDetails()==null) {
							fareInfo.setFareDetails(new FareDetails());
						}
						if (ptcLuggageInfo!=null) {
							fareInfo.getFareDetails().setLuggageInfo(ptcLuggageInfo.get(key));
						}
						if (ptcCabinLuggageInfo!=null) {
							fareInfo.getFareDetails().setCabinLuggageInfo(ptcCabinLuggageInfo.get(key));
						}
					}
					catch (Exception ex) {
						IncidentsLog.reportException("failed populating luggage/cabin luggage info", ex);
					}
				}
				fareInfos.get(i).add(fareInfo);
				if (localPqSegments!=null) {
					localPqSegments.add(fs);
				}
				i++;
			}
			if (localPqSegments!=null) {
				pqSegments=localPqSegments;
			}
		}
		// Segments of the previous flight are flattened across its tariffs in order and matched to
		// the new segments by index, so both lists need the same count and order.
		List<FlightSegment> oldFlightSegments=null;
		if (oldFlight!=null) {
			oldFlightSegments=new ArrayList<>();
			for (FlightSegmentTariff oldFst: oldFlight.getSegmentTariffs()) {
				oldFlightSegments.addAll(oldFst.getSegments());
			}
		}
		for (int i=0;i<flightSegments.size();i++) {
			FlightSegment fs = flightSegments.get(i);
			if (oldFlightSegments!=null) {
				fs.setStarting(oldFlightSegments.get(i).isStarting());
				fs.setOperatingAirlineCompanyShortName(oldFlightSegments.get(i).getOperatingAirlineCompanyShortName());
				if (SabreCustomPropertiesHelper.getMarriageGrp(fs)==null) {
					SabreCustomPropertiesHelper.setMarriageGrp(fs, SabreCustomPropertiesHelper.getMarriageGrp(oldFlightSegments.get(i)));
				}
				// A non-positive travel duration is replaced by the previous segment's duration.
				if (fs.getTravelDuration()<=0) {
					fs.setTravelDuration(oldFlightSegments.get(i).getTravelDuration());
				}
			}
			else {
				assert pqSegments!=null;
				// Without a previous flight, a segment is marked starting when its price quote
				// segment has connection indicator "O". This relies on pqSegments lining up with
				// flightSegments by index.
				fs.setStarting("O".equals(pqSegments.get(i).getFlight().getConnectionIndicator()));
			}
			// fareInfos must have an entry for every flight segment, or get(i) throws.
			for (FareInfo fi: fareInfos.get(i)) {
                Map<String,String> data=brandIds.get(fi.getPassengerType());
                // brandIds has an entry for every passenger type seen, because each quote added
                // one. A segment whose gdsId is missing there gets a null brand id.
                String brandId=data.getOrDefault(fs.getGdsId(),null);
                GDSHelper.setBrandId(fi, brandId);
                SabreRemarksSearchContext ctx=new SabreRemarksSearchContext();
                // The remarks search context pairs the native passenger type code with the
                // segment's gdsId, and is stored on the FareInfo as a serialized string.
                ctx.setPType(SabreHelper.getNativeCode(fi.getPassengerType()));
                ctx.setSegNumber(fs.getGdsId());
				fi.setRemarksSearchContext(XSUtil.toString(ctx));
				fs.getFareInfos().add(fi);
			}
		}
		// If building tariffs from the calc line throws, the fallback is a single tariff holding
		// every segment under the account's GDS.
		try {
			flight.getSegmentTariffs().addAll(GDSHelper.buildFlightSegmentTariffs(flightSegments, calcLine));
		}
		catch (Exception ex) {
			FlightSegmentTariff fst=new FlightSegmentTariff();
			fst.setGds(accountCtr.getEntity().getGds());
			fst.getSegments().addAll(flightSegments);
			flight.getSegmentTariffs().add(fst);
		}
		// Fees from the context are appended after those copied from the previous flight, with no
		// de-duplication.
		if (ancillaryFees!=null) {
			flight.getAncillaryFees().addAll(ancillaryFees);
		}
		return flight;
	}

	/**
	 * Returns the fare calculation text of the first valid price quote.
	 */
	private String getCalcLine(MessageContext ctx) {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		return GetReservationHelper.getValidPriceQuotes(response).get(0).getFareInfo().getFareCalculation().getString();
	}

	/**
	 * Flattens the value lists of all miscellaneous data and parses the first value typed
	 * paxTypeCountAtPricing. A missing value throws NoSuchElementException, and non-numeric text
	 * throws NumberFormatException.
	 */
	private static int getPassengerTypeQuantity(PriceQuoteDetails pq) {
		return Integer.parseInt(pq.getMiscellaneousInfo().getMiscellaneousDataList().stream().map(KeyValuePair::getValueList).flatMap(Collection::stream).filter(v->v.getType().equals("paxTypeCountAtPricing")).findFirst().get().getString());
	}	
}
