/*
 * Message-processing step that rewrites a flight's pricing in place from a fare-quote response
 * held in the message context. process takes the response and the flight, and updateFlight clears
 * the old fares, taxes, currency, segment tariffs and per-segment fare infos, then rebuilds them
 * one fare group and one traveler group at a time. Segment tariffs come from the first traveler
 * group's fare calculation line. Fare infos are attached to segments found by their 1-based
 * position in those new tariffs, so the tariffs must exist before any fare info is added. The
 * price-quote time limit is then taken from the first usable ticket-by date.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.selectFlight;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

public class FarelogixSelectFlightResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		FlightPriceRS response = (FlightPriceRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
		Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		updateFlight(flight, response, ctx);
	}

	private void updateFlight(Flight flight, FlightPriceRS response, MessageContext ctx) throws Exception {
		// Everything priced earlier is wiped first, so calling this again does not pile new fares,
		// taxes or fare infos on top of old ones.
		flight.getFares().clear();
		flight.getTaxes().clear();
		flight.setGdsCurrencyCode(null);
		// Segments are collected before the tariffs are cleared; this list is what the new tariffs
		// are built from and whose fare infos are emptied.
		List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
		flight.getSegmentTariffs().clear();
		for (FlightSegment fs : flightSegments) {
			fs.getFareInfos().clear();
		}
		String fareType = null; 
		for (FlightPriceRS.FareGroupRS fg : response.getFareGroups()) {
			// The currency comes from the first group with a non-blank code: if group one's code
			// is blank, group two's code is used.
			if (TextUtil.isBlank(flight.getGdsCurrencyCode())) {
				flight.setGdsCurrencyCode(fg.getCurrencyInfo().getCurrencyCode());
			}
			// Only the first fare group's fare type is kept, and it is stored as a custom property
			// at the end. If no group exists, the property is removed.
			if (fareType == null) {
				fareType = fg.getFareType();
			}
			// Every group with a validating carrier overwrites the carrier, so the last such group
			// wins; that carrier is later handed to the time-limit lookup.
			if(TextUtil.nonBlank(fg.getValidatingCarrier())){
				flight.setCarrier(FarelogixHelper.resolveNativeCode(Airline.class, fg.getValidatingCarrier()));
			}
			CurrencyInfo currencyInfo = fg.getCurrencyInfo();
			String source = fg.getSource();
			for (FareGroup.TravelerGroup tg : fg.getTravelerGroups()) {
				// Tariffs are built once, from the first traveler group's calculation line; they
				// have to exist before addFareInfo below, because segment refs are resolved
				// against them.
				if (flight.getSegmentTariffs().isEmpty()) {
					String calcLine = tg.getFareRules().getFareCalculation();
					List<FlightSegmentTariff> fstList = GDSHelper.buildFlightSegmentTariffs(flightSegments, calcLine);
					flight.getSegmentTariffs().addAll(fstList);
				}
				DictionaryReference<PassengerType> passengerType = FarelogixHelper.getDictReference(PassengerType.class, tg.getTypeRequested());
				// Adds one fare per traveler group, tagged with the requested passenger type that
				// its taxes and fare infos also carry.
				flight.getFares().add(createFlightFare(passengerType, tg.getPrice().getBaseFare().getAmount(), currencyInfo));
				for (FareGroup.Tax tax : tg.getPrice().getTaxes().getTaxes()) {
					flight.getTaxes().add(createTax(tax, passengerType, currencyInfo));
				}
				for (FareGroup.FareInfo gdsFi : tg.getFareRules().getFareInfos()) {
					addFareInfo(flight, gdsFi, passengerType, source);
				}
			}
			// Every segment is stamped with the current group's source, so with several groups the
			// last group's source remains.
			FlightHelper.getSegments(flight).
			forEach(seg -> NamedValueHelper.setValueForName("farelogix-source", source, seg.getCustomProperties()));
		}
		// Runs after the loop so that it uses the carrier settled above; the first departure time
		// feeds the 26-hour check.
		flight.setPqTimeLimit(getPqTimeLimitFromResponse(response, ctx,
				flight.getCarrier(), FlightHelper.getFirstDepartureTime(flight)));
		NamedValueHelper.setValueForName("farelogix-fare-type", fareType, flight.getCustomProperties());
	}

	/**
	 * Returns the ticket-by date of the first traveler group, searching every fare group, that
	 * GDSHelper.lessThan26HoursDifference does not reject against the first departure, converted
	 * through the ticketing PCC; returns null if no group qualifies.
	 */
	private Date getPqTimeLimitFromResponse(FlightPriceRS response,
			MessageContext ctx, DictionaryReference<Airline> carrier,
			Date firstDepartureDate) {
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		// The ticketing PCC is looked up before the loop, so this lookup runs even when no time
		// limit is found.
		Pcc pcc = PccHelper.getTicketingPcc(gdsParameters, salesContext.getSalesPoint(), GdsName.FARELOGIX);
		for (FlightPriceRS.FareGroupRS fg : response.getFareGroups()) {
			for (FareGroup.TravelerGroup travelerGroup : fg.getTravelerGroups()) {
				// A group without fare rules or without a ticket-by date is skipped rather than
				// treated as an error.
				if (travelerGroup.getFareRules() == null || travelerGroup.getFareRules().getTicketByDate() == null) {
					continue;
				}
				FareGroup.TicketByDate ticketByDate = travelerGroup.getFareRules().getTicketByDate();
				Date parsed = getDate(ticketByDate.getDateValue(), ticketByDate.getTimeValue());
				if(GDSHelper.lessThan26HoursDifference(firstDepartureDate, parsed)){
					continue;
				}
				
				EntityReference<SalesPoint> spRef = (EntityReference<SalesPoint>) ctx.getObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES);
				EntityContainer<BaseGdsAccount> gdsAccCtr = (EntityContainer<BaseGdsAccount>) ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
				// The PCC check runs only once a usable date has been found; a missing account
				// container is passed as a null reference.
				GDSHelper.checkTicketingPccForNull(pcc, spRef, gdsAccCtr != null ? gdsAccCtr.toReference() : null, carrier);
				
				return GDSHelper.convertTimelimitFromPcc(parsed, pcc);
			}
		}
		return null;
	}

	private Date getDate(String date, String time) {
		// A missing time means the end of that day, so a date given without a time becomes 23:59
		// local time.
		if (time == null) {
			return parseDate(date, "23:59");
		} else {
			return parseDate(date, time);
		}
	}

	/**
	 * Combines the date and time in the server's default zone; text that does not match
	 * FarelogixHelper.DF or TF throws DateTimeParseException.
	 */
	public static Date parseDate(String date, String time) {
		return Date.from(LocalDate.parse(date, FarelogixHelper.DF)
				.atTime(LocalTime.parse(time, FarelogixHelper.TF)).atZone(ZoneId.systemDefault())
				.toInstant());

	}

	/**
	 * The base amount is built from the already scaled equivalent amount, so both hold the same
	 * value in the group's currency.
	 */
	private FlightFare createFlightFare(
			DictionaryReference<PassengerType> passengerType,
			BigDecimal amount, CurrencyInfo currencyInfo) {
		FlightFare result = new FlightFare();
		result.setPassengerType(passengerType);
		result.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(
				amount, currencyInfo));
		result.setBaseAmount(MoneyHelper.buildMoney(
				result.getEquivalentAmount(), currencyInfo.getCurrencyCode()));
		return result;
	}

	private FlightTax createTax(FareGroup.Tax gdsTax,
			DictionaryReference<PassengerType> passengerType,
			CurrencyInfo currencyInfo) {
		FlightTax result = new FlightTax();
		result.setPassengerType(passengerType);
		result.setEquivalentAmount(FarelogixHelper.applyNumberOfDecimals(
				gdsTax.getAmount(), currencyInfo));
		result.setBaseAmount(MoneyHelper.buildMoney(
				result.getEquivalentAmount(), currencyInfo.getCurrencyCode()));
		// The tax code is the response's designator; the amounts are scaled exactly as for fares.
		result.setCode(gdsTax.getDesignator());
		return result;
	}

	private void addFareInfo(Flight flight, FareGroup.FareInfo gdsFi,
			DictionaryReference<PassengerType> passengerType, String source) throws Exception {
		// Adds one FareInfo per related segment, so a fare covering three segments yields three
		// entries.
		for (FareGroup.RelatedSegment relatedSegment : gdsFi.getRelatedSegments()) {
			String segmentIDRef = relatedSegment.getSegmentIDRef();
			FlightSegment fs = findFlightSegment(flight, segmentIDRef);
			// A blank or unknown ref aborts the whole update with a developer error, and the fares
			// and taxes already added stay on the flight.
			if(fs == null){
				throw Xeption.forDeveloper("can't find flightSegment for ref={0}", new Object[]{segmentIDRef});
			}
			FareInfo fi = new FareInfo();
			fi.setPassengerType(passengerType);
			fi.setFareBasis(gdsFi.getFareBasisCode().getValue());
			fi.setLuggageInfo(AirProductHelper.parseLuggageInfo(relatedSegment.getBaggageAllowance()));
			fi.setRemarksSearchContext(FarelogixHelper.buildRemarksSearchContext(fs.getGdsId(), gdsFi.getFareBasisCode(), gdsFi.getFareRefKey(), gdsFi.getFareType(), source));
			fs.getFareInfos().add(fi);
		}
	}

	// segment refs are 1-based positions across all tariffs' segments
	private FlightSegment findFlightSegment(Flight flight, String segmentIDRef) {
		if(TextUtil.isBlank(segmentIDRef)){
			return null;
		}
		// Counting runs across tariff boundaries: with two tariffs of two segments each, ref "3"
		// is the first segment of the second tariff, and ref "5" returns null.
		int i = 0;
		for(FlightSegmentTariff fst : flight.getSegmentTariffs()){
			for(FlightSegment fs : fst.getSegments()){
				i++;
				if(segmentIDRef.equals(String.valueOf(i))){
					return fs;
				}
			}
		}
		return null;
	}
	
}
