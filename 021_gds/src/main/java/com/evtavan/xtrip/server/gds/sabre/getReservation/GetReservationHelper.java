/*
 * Maps a Sabre GetReservation response and its embedded price quote details onto the booking and
 * flight model, and builds the request that fetches that response. getSegments, getAirs,
 * getPassengers and getAncillaryServices walk the response tree, while parseFlightSegment and
 * updateSegmentFromItinSegment turn each air segment into model segments using the shared time,
 * flight number and operating airline helpers. The price quote methods pick one quote per
 * passenger type and read fares, fees, taxes, endorsements and baggage from it. parseMcoProduct
 * links an ancillary service to the ticket product of the same passenger and copies that ticket's
 * matching segments. Every method is static, and the only shared state is the formatters, patterns
 * and ignored status set, all set up once at class load.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareOverlay;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.OBFeesInfo;
import com.evtavan.xtrip.common.gds.model.SegmentStatus;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.SegmentHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.AmountPattern;
import com.zendanix.ns.ticketing.pqs.CodeEndorsementType;
import com.zendanix.ns.ticketing.pqs.CodePQType;
import com.zendanix.ns.ticketing.pqs.FareTax;
import com.zendanix.ns.ticketing.pqs.FareTaxInfo;
import com.zendanix.ns.ticketing.pqs.MessageEndorsementType;
import com.zendanix.ns.ticketing.pqs.MessageTextType;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.ns.ticketing.pqs.PriceQuoteItemOBFeeDetails;
import com.zendanix.ns.ticketing.pqs.SegmentBaggageInfo;
import com.zendanix.webservices.pnrbuilder.v119.AccountingLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;
import com.zendanix.webservices.pnrbuilder.v119.PassengerReservationPNRB;
import com.zendanix.webservices.pnrbuilder.v119.PassengersPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReservationChoiceGroup;
import com.zendanix.webservices.pnrbuilder.v119.ReservationPNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptionsPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SegmentOrTravelPortionType;
import com.zendanix.webservices.pnrbuilder.v119.SegmentTypePNRB;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * Holds static conversions only, so callers use it without creating an instance.
 */
public class GetReservationHelper {
	/**
	 * Parses the two-digit "HH:mm" form of updated departure and arrival times; a value with
	 * seconds, such as "11:40:00", or with a one-digit hour fails to parse.
	 */
	private static final DateTimeFormatter TF_HH_MM = DateTimeFormatter.ofPattern("HH:mm");
	/**
	 * Hidden stop times are read as a date and an hour-and-minute time separated by T, with no
	 * seconds or zone, so any text carrying seconds after the minutes is rejected.
	 */
	private static final DateTimeFormatter DTF_HIDDEN_STOP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
	/**
	 * The first two characters must be letters and the next two letters or digits, followed by an
	 * asterisk; group 1 captures the rest, e.g. "AB12*XY34" gives "XY34".
	 */
	public static final Pattern PATTERN_SUPPLIER_REF = Pattern.compile("[A-Z]{2}[A-Z0-9]{2}\\*([A-Z0-9]+)");
	/**
	 * Price quote statuses listed here are excluded by getValidPriceQuotes; the set is filled once
	 * in the static block below and not changed elsewhere in this class.
	 */
	private static final Set<String> IGNORED_PQ_STATUSES = new HashSet<>();
	static {
		IGNORED_PQ_STATUSES.add("H");
		IGNORED_PQ_STATUSES.add("U");
	}	
	
	/**
	 * Follows the reservation down to its segment list; any missing level yields an empty list
	 * instead of an exception, so callers can iterate without null checks, though the response
	 * itself must be non-null.
	 */
	public static List<SegmentTypePNRB.Segment> getSegments(GetReservationRSType response) {
		return Optional.ofNullable(response.getReservation())
				.map(ReservationPNRB::getReservationChoiceGroup)
				.map(ReservationChoiceGroup::getPassengerReservation)
				.map(PassengerReservationPNRB::getSegments)
				.map(SegmentTypePNRB::getSegmentList)
				.orElse(Collections.emptyList());
	}

	/**
	 * Keeps only segments that carry an air part, dropping other segment kinds, in response order.
	 */
	public static List<AirType> getAirs(GetReservationRSType response) {
		return getSegments(response).stream()
				.map(SegmentTypePNRB.Segment::getAir)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}
	
	/**
	 * Times come from the updated departure and arrival values when present. The operating airline
	 * falls back to the marketing airline reference when getOperatingAirline returns null. Block
	 * charter is always set to false here.
	 */
	public static FlightSegment parseFlightSegment(AirType air){
		FlightSegment fs = new FlightSegment();
		DictionaryReference<Airline> marketingAirline = SabreHelper.resolveNativeCode(Airline.class, air.getMarketingAirlineCode());
		fs.setAirline(marketingAirline );
		fs.setBlockCharter(false);
		fs.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, air.getEquipmentType()));
		fs.setBookingClass(air.getResBookDesigCode());
		fs.setDateBegin(GetReservationHelper.getActualDepartureTime(air));
		fs.setDateEnd(GetReservationHelper.getActualArrivalTime(air));
		fs.setFlightNumber(getFlightNumber(air));
		fs.setGds(GdsName.SABRE);
		DictionaryReference<GeoLocation> locationBegin = SabreHelper.resolveNativeCode(GeoLocation.class, air.getDepartureAirport());
		fs.setLocationBegin(locationBegin);
		fs.setTerminalBegin(air.getDepartureTerminalCode());
		DictionaryReference<GeoLocation> locationEnd = SabreHelper.resolveNativeCode(GeoLocation.class, air.getArrivalAirport());
		fs.setLocationEnd(locationEnd);
		fs.setTerminalEnd(air.getArrivalTerminalCode());
		DictionaryReference<Airline> operatingAirline = getOperatingAirline(air);
		if (operatingAirline!=null){
			fs.setOperatingAirline(operatingAirline);
		}else {
			fs.setOperatingAirline(marketingAirline );
		}
		// Only action code "SS" maps to confirmed; every other code is unconfirmed. Because the
		// literal is compared first, a null action code is also unconfirmed instead of throwing.
		fs.setStatus("SS".equals(air.getActionCode())?SegmentStatus.CONFIRMED:SegmentStatus.UNCONFIRMED);
		// The stop count equals the number of hidden stops, and readTechStops adds one entry per
		// stop; without a hidden stop list the stop count keeps the segment's default.
		if (air.getHiddenStopList()!=null) {
			fs.setStops(air.getHiddenStopList().size());
			fs.addTechStopInfos(GetReservationHelper.readTechStops(air));
		}
		if(air.getElapsedTime() != null) {
			fs.setTravelDuration(GetReservationHelper.getTravelDuration(air.getElapsedTime()));
		}
		// Only the first meal entry is used; when its code maps to several dictionary items, the
		// first one the set's iterator yields is taken, and an unknown code leaves the meal
		// indicator unset.
		if (air.getMealList()!=null && (air.getMealList().size()>0)){
            Set<MealServiceIndicator> items = DictHelper.getDictionaryItemsByCode(MealServiceIndicator.class, air.getMealList().get(0).getCode());
            if (!items.isEmpty()){
                fs.setMealServiceIndicator(items.iterator().next().toReference());
            }
		}
		// The sequence becomes the GDS id, so it must be present; a null sequence throws here.
		fs.setGdsId(air.getSequence().toString());
		
		return fs;
	}
	
	/**
	 * Converts through the JVM default zone, so the same local time yields a different instant on
	 * servers set to different zones.
	 */
	public static Date getActualDepartureTime(AirType air) {
		return Date.from(getActualDepartureDateTime(air).atZone(ZoneId.systemDefault()).toInstant());
	}
	
	/**
	 * The scheduled value is parsed as an ISO local date-time; an updated date replaces only the
	 * date and an updated time replaces only the time. Example: scheduled at 10:15 with updated
	 * time "11:40" gives the same day at 11:40, while an updated date alone keeps 10:15. The date
	 * is applied before the time, so both updates combine when both are present.
	 */
	public static LocalDateTime getActualDepartureDateTime(AirType air) {
		LocalDateTime result = LocalDateTime.parse(air.getDepartureDateTime());
		if (air.getUpdatedDepartureDate() != null) {
			result = result.toLocalTime().atDate(LocalDate.parse(air.getUpdatedDepartureDate()));
		}
		if (air.getUpdatedDepartureTime() != null) {
			result = result.toLocalDate().atTime(LocalTime.parse(air.getUpdatedDepartureTime(), TF_HH_MM));
		}
		return result;
	}
	
	/**
	 * Same rule for the reservation service air type, whose departure value is converted by
	 * MiscUtil.toLocalDateTime instead of parsed from text.
	 */
	public static LocalDateTime getActualDepartureDateTime(com.zendanix.services.res.or.v114.AirType air) {
		LocalDateTime result = MiscUtil.toLocalDateTime(air.getDepartureDateTime());
		if (air.getUpdatedDepartureDate() != null) {
			result = result.toLocalTime().atDate(LocalDate.parse(air.getUpdatedDepartureDate()));
		}
		if (air.getUpdatedDepartureTime() != null) {
			result = result.toLocalDate().atTime(LocalTime.parse(air.getUpdatedDepartureTime(), TF_HH_MM));
		}
		return result;
	}
	
	/**
	 * Same default-zone conversion as getActualDepartureTime.
	 */
	public static Date getActualArrivalTime(AirType air) {
		return Date.from(getActualArrivalDateTime(air).atZone(ZoneId.systemDefault()).toInstant());
	}
	
	/**
	 * Only an updated arrival time is applied; the date always stays the scheduled arrival date,
	 * so an updated time moves the arrival within that day.
	 */
	public static LocalDateTime getActualArrivalDateTime(AirType air) {
		LocalDateTime result = LocalDateTime.parse(air.getArrivalDateTime());
		if (air.getUpdatedArrivalTime() != null) {
			result = result.toLocalDate().atTime(LocalTime.parse(air.getUpdatedArrivalTime(), TF_HH_MM));
		}
		return result;
	}
	
	/**
	 * Same arrival rule for the reservation service air type.
	 */
	public static LocalDateTime getActualArrivalDateTime(com.zendanix.services.res.or.v114.AirType air) {
		LocalDateTime result = MiscUtil.toLocalDateTime(air.getArrivalDateTime());
		if (air.getUpdatedArrivalTime() != null) {
			result = result.toLocalDate().atTime(LocalTime.parse(air.getUpdatedArrivalTime(), TF_HH_MM));
		}
		return result;
	}

	/**
	 * Delegates to the string form, so the same leading-zero stripping applies.
	 */
	public static String getFlightNumber(AirType air) {
		return getFlightNumber(air.getFlightNumber());
	}

	/**
	 * Passes the flight number and the marketing flight number through MiscUtil.guarded before
	 * stripping leading zeros.
	 */
	public static String getFlightNumber(com.zendanix.services.res.or.v114.AirType air) {
		return getFlightNumber(MiscUtil.guarded(air.getFlightNumber(), air.getMarketingFlightNumber()));
	}

	// Strips leading zeros from the flight number
	public static String getFlightNumber(String flightNumber) {
		// Example: "0045" gives "45" and "123" is returned unchanged; a number made only of zeros,
		// such as "000", becomes an empty string because the index reaches the length. The input
		// must not be null.
		int len = flightNumber.length();
		int idx;
		for(idx = 0; idx<len; idx++) {
			if(flightNumber.charAt(idx) != '0') {
				break;
			}
		}
		return (idx > 0) ? flightNumber.substring(idx) : flightNumber;
	}

	/**
	 * Produces one TechStopInfo per hidden stop in list order; an absent or empty list gives an
	 * immutable empty list. The duration is the minutes from arrival to departure at the stop,
	 * e.g. arrival 14:10 and departure 15:05 give 55, and Math.toIntExact throws if the gap does
	 * not fit in an int.
	 */
	public static List<TechStopInfo> readTechStops(com.zendanix.webservices.pnrbuilder.v119.AirType air) {
		if(air.getHiddenStopList() == null || air.getHiddenStopList().isEmpty()) {
			return Collections.emptyList();
		}
		List<TechStopInfo> techStops = new ArrayList<>();
		for(com.zendanix.webservices.pnrbuilder.v119.AirType.HiddenStop stop : air.getHiddenStopList()) {
			TechStopInfo techStop = new TechStopInfo();
			techStop.setArrivalDateTime(LocalDateTime.parse(stop.getArrivalDateTime(), DTF_HIDDEN_STOP));
			techStop.setDepartureDateTime(LocalDateTime.parse(stop.getDepartureDateTime(), DTF_HIDDEN_STOP));
			techStop.setLocation(SabreHelper.resolveNativeCode(GeoLocation.class, stop.getAirport()));
			techStop.setDuration(Math.toIntExact(ChronoUnit.MINUTES.between(techStop.getArrivalDateTime(), techStop.getDepartureDateTime())));
			techStops.add(techStop);
		}
		return techStops;
	}

	// Elapsed time is expected as "HH:mm" or "HH.mm"
	public static int getTravelDuration(String elapsedTime) {
		// Hours are the first two characters, the character at index 2 is skipped as the
		// separator, and the rest is minutes. Example: "02:35" gives 2 × 60 + 35 = 155 minutes.
		// Hours must be exactly two digits, since "2:35" would read "2:" as hours and fail.
		return Integer.parseInt(elapsedTime.substring(0, 2)) * 60 + Integer.parseInt(elapsedTime.substring(3));
	}

	/**
	 * Only the first line of a remark is returned; the remark must have at least one line,
	 * otherwise the list access throws.
	 */
	public static String getRemarkText(RemarkPNRB remark) {
		return remark.getRemarkLines().getRemarkLineList().get(0).getText();
	}

	/**
	 * Starts from all details in response order and then keeps only those chosen into the map:
	 * details of type PQ whose status is not ignored, one per passenger type as derived by
	 * deteminePassengerTypeCode. When two qualifying details share a passenger type the later one
	 * overwrites the earlier, so only the last survives. Any missing level of the price quote
	 * gives an empty list.
	 */
	public static List<PriceQuoteDetails> getValidPriceQuotes(GetReservationRSType response) {
		List<PriceQuoteDetails> result = new ArrayList<>();
		if(response.getPriceQuote() == null || response.getPriceQuote().getPriceQuoteInfo() == null || 
				response.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG() == null ||
				response.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG().getDetailList() == null) {
			return result;
		}
		result.addAll(response.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG().getDetailList());
		Map<String, PriceQuoteDetails> pqs = new HashMap<>();
		// Each detail's type must be non-null, since equals is called on it.
		response.getPriceQuote().getPriceQuoteInfo().getGetResultsChoiceCG().getDetailList().stream()
				.filter(dl -> dl.getType().equals(CodePQType.PQ) && !IGNORED_PQ_STATUSES.contains(dl.getStatus()))
				.forEach(dl -> pqs.put(deteminePassengerTypeCode(dl), dl));
		// retainAll removes details not among the chosen values, so the survivors keep their
		// original response order rather than the map's order.
		result.retainAll(pqs.values());
		return result;
	}
	
	/**
	 * Matches the whole message only, e.g. "ABC NOT APPLICABLE - DEF FARE USED - VERIFY
	 * RESTRICTIONS" captures originalPtc "ABC" and usedPtc "DEF".
	 */
	private static final Pattern P_PASSENGER_TYPE_NOT_APPLICABLE = Pattern.compile("(?<originalPtc>[A-Z0-9]{3}) NOT APPLICABLE - (?<usedPtc>[A-Z0-9]{3}) FARE USED - VERIFY RESTRICTIONS");
	/**
	 * Returns the requested passenger type from the first message that matches, so a quote priced
	 * with a substitute fare is still grouped under the type that was asked for; without such a
	 * message the details' own passenger type is used. Messages with null text are skipped.
	 */
	public static String deteminePassengerTypeCode(PriceQuoteDetails details) {
		if(details.getMessageInfo() != null && details.getMessageInfo().getMessageList() != null) {
			for(MessageTextType message : details.getMessageInfo().getMessageList()) {
				if(message.getString() == null) {
					continue;
				}
				Matcher matcher = P_PASSENGER_TYPE_NOT_APPLICABLE.matcher(message.getString());
				if(matcher.matches()) {
					return matcher.group("originalPtc");
				}
			}
		}
		return details.getPassengerType();
	}

	/**
	 * Takes the leading run of digits and dots from the passenger name, e.g. "1.1ABC" gives "1.1";
	 * a name starting with a letter yields an empty string. The passenger name must be non-null.
	 */
	public static String getNameNumberFromAccountingLine(AccountingLinePNRB line) {
		String s = line.getPassengerName();
		int idx;
		for(idx = 0; idx < s.length(); idx++) {
			char c = s.charAt(idx);
			if(c != '.' && (c < '0' || c > '9')) {
				break;
			}
		}
		return s.substring(0, idx);
	}
	
	/**
	 * Requests the full view in STL format for one record locator; the subject areas add price
	 * quote and accounting line data to the returned reservation.
	 */
	public static GetReservationRQ buildReservationRequestWithRecordLocator(String recordLocator) {
		GetReservationRQ request = new GetReservationRQ();
		request.setVersion("1.19.11");
		request.setLocator(recordLocator);
		ReturnOptionsPNRB ro = new ReturnOptionsPNRB();
		ro.setViewName("Full");
		ro.setResponseFormat("STL");
		ro.setPriceQuoteServiceVersion("4.1.0");
		ro.setSubjectAreas(new ReturnOptionsPNRB.SubjectAreas());
		ro.getSubjectAreas().setSubjectAreaList(new ArrayList<>());
		ro.getSubjectAreas().getSubjectAreaList().add("PRICE_QUOTE");
		ro.getSubjectAreas().getSubjectAreaList().add("ADD_ACCOUNTING_LINE_NAME_NUMBER");
		ro.getSubjectAreas().getSubjectAreaList().add("ACCOUNTING_LINE");
		request.setReturnOptions(ro);
		return request;
	}

	/**
	 * Matches a banner that starts with a slash and a two-character code followed by a space, e.g.
	 * "/AB OPERATED BY X" gives "AB".
	 */
	private static final Pattern P_DISCLOSURE_CARRIER_BANNER_AIRLINE = Pattern.compile("/(?<code>[A-Z0-9]{2}) .*");
	/**
	 * A disclosure carrier with a code wins: a banner matching the pattern above supplies the
	 * code, otherwise the disclosure code itself is used. Failing that, the operating airline code
	 * is used, except "**", where the airline is found or created from a spell variant derived
	 * from the operating airline short name. Returns null when none of these is present.
	 */
	public static DictionaryReference<Airline> getOperatingAirline(AirType air) {
		if(air.getDisclosureCarrier()!=null && air.getDisclosureCarrier().getCode()!=null){
			if (air.getDisclosureCarrier().getBanner()!=null){
				Matcher m = P_DISCLOSURE_CARRIER_BANNER_AIRLINE.matcher(air.getDisclosureCarrier().getBanner());
				if (m.matches()){
					return SabreHelper.resolveNativeCode(Airline.class, m.group("code"));
				}
			}
			return SabreHelper.resolveNativeCode(Airline.class, air.getDisclosureCarrier().getCode());
		}
		if (air.getOperatingAirlineCode()!=null) {
			String code = air.getOperatingAirlineCode();
			if ("**".equals(code)) {
				String banner = air.getOperatingAirlineShortName();
				String spellVariant = SabreServerHelper.getSpellVariantFrom(banner);
				return SabreServerHelper.findOrCreateAirlineBySpellVariant(spellVariant);
			}
			return SabreHelper.resolveNativeCode(Airline.class, air.getOperatingAirlineCode());
		}
		return null;
	}
	
	/**
	 * Maps segment number to branded fare code for each segment info with a non-blank brand; a
	 * later entry for the same segment number overwrites an earlier one. The segment info list
	 * must be non-null.
	 */
	public static Map<String,String> getBrandIds(PriceQuoteDetails pq){
		Map<String,String> result = new HashMap<>();
		pq.getSegmentInfoList().stream().filter(si->
			si.getBrandedFare()!=null && !StringUtils.isBlank(si.getBrandedFare().getCode()))
			.forEach(si->result.put(si.getSegNumber(), si.getBrandedFare().getCode()));
		return result;
	}
	
	/**
	 * Builds an MCO product for one ancillary service of one passenger. The ticket product is the
	 * first reservation product whose traveller GDS id, with fallback, equals the passenger's
	 * normalized name number; if none is found a developer Xeption is thrown. Traveller, tariff
	 * type and carrier come from that ticket product, which is also added to the related products.
	 * Every reservation product is cast to Product, so the reservation must hold only such
	 * products here.
	 */
	public static Product parseMcoProduct(AncillaryServicesPNRB as, Reservation reservation, PassengerPNRB passenger) throws Exception{
		String nameNumber = SabreHelper.fixNameNumber(passenger.getNameId());
		Product ticketProduct = reservation.getProducts().stream().map(baseProduct -> ((Product) baseProduct))
                .filter(baseProduct -> GDSHelper.getTravellerGdsIdWithFallback(baseProduct).equals(nameNumber))
                .findFirst()
                .orElseThrow(() -> Xeption.forDeveloper("can't find ticketProduct with nameNumber = {0}", nameNumber));
    	Product product = new Product();
		product.setReservation(reservation);
		product.setMcoCancellationAllowed(true);
		product.setProductCategory(ProductCategory.MCO);
		product.setGdsId(as.getId());
		product.setPassengerType(SabreHelper.resolveNativeCode(PassengerType.class, passenger.getPassengerType()));
		product.setTravellerGdsId(nameNumber );
		product.getRelatedProducts().add(ticketProduct );
		product.setTraveller(ticketProduct.getTraveller());
		product.setTariffType(ticketProduct.getTariffType());
		
		String currency = 
				as
				.getAncillaryServicesDataGroupPNRB()
				.getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getCurrency();
		// A blank total price currency falls back to the ticket product's GDS currency.
		product.setGdsCurrency((StringUtils.isBlank(currency))?ticketProduct.getGdsCurrency():currency);
		product.setRfic(as.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getRficCode());
		product.setRfisc(as.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getRficSubcode());
		// The base fare uses the original base price with its own currency, while the equivalent
		// fare takes the total price amount.
		AirProductHelper.setBaseFare(product, MoneyHelper.buildMoney(
				as
				.getAncillaryServicesDataGroupPNRB()
				.getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalOriginalBasePrice().getPrice(),
				as
				.getAncillaryServicesDataGroupPNRB()
				.getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalOriginalBasePrice().getCurrency()
				));
		AirProductHelper.setEquivalentFare(product, 
				as
				.getAncillaryServicesDataGroupPNRB()
				.getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice());
		// The status derived from the action code also decides whether a seat is copied in the
		// loop below.
		product.setMcoReservationRequestStatus(SabreServerHelper.actionCode2MCOReservationRequestStatus(as
        		.getAncillaryServicesDataGroupPNRB()
        		.getActionCode()));
		// Throws for fee groups other than baggage and preferred seating, as parseMcoCategory
		// does.
		product.setMcoCategory(parseMcoCategory(as));
		product.setCarrier(ticketProduct.getCarrier());
		SegmentTariff st = new SegmentTariff();
		List<Segment> originalTicketSegments = getOriginalSegmentListFromTicketForMcoProduct(ticketProduct, as);
		// For a confirmed seat reservation the seat number is written onto the ticket product's
		// own segment before cloning, so the ticket segment carries it as well as the clone. The
		// clone is made from the segment findSegment returns for it among the ticket's segments.
		for(Segment originalTicketSegment : originalTicketSegments) {
			if (product.getMcoCategory() == MCOCategory.SEAT_RESERVATION && product.getMcoReservationRequestStatus() == MCOReservationRequestStatus.CONFIRMED) {
				originalTicketSegment.setSeatNo(as.getAncillaryServicesDataGroupPNRB().getPdcSeat());
			}
			Segment cloneTicketSegment = XCloneHelper.clone(SegmentHelper.findSegment(AirProductHelper.getProductSegmentsList(ticketProduct), originalTicketSegment), true);
			st.getSegments().add(cloneTicketSegment);
		}
		// All matched segments share one segment tariff; with no matches the tariff is still
		// added, empty.
		product.getSegmentTariffs().add(st);
		return product;
	}
	
	/**
	 * Maps the service's group code through the ancillary fee type: BAGGAGE becomes
	 * EXCESS_LUGGAGE, PREFERRED_SEATING becomes SEAT_RESERVATION, and any other fee type throws a
	 * developer Xeption.
	 */
	public static MCOCategory parseMcoCategory(final AncillaryServicesPNRB as) {
		AncillaryFeeType feeType = GdsDictHelper.parseAncillaryFeeType(as.getAncillaryServicesDataGroupPNRB().getGroupCode());
		switch(feeType) {
		case BAGGAGE:
			return MCOCategory.EXCESS_LUGGAGE;
		case PREFERRED_SEATING:
			return MCOCategory.SEAT_RESERVATION;
		default:
			throw Xeption.forDeveloper("unsupported ancillary fee type {0}", feeType);
		}
	}
	
	/**
	 * Builds probe segments from the ancillary service and returns the ticket's segments that
	 * match them. A single segment takes precedence over travel portions, and with neither the
	 * result is empty. Each probe holds airline, flight number without leading zeros, class of
	 * service and board and off points; a probe with no matching ticket segment is dropped without
	 * error.
	 */
	public static List<Segment> getOriginalSegmentListFromTicketForMcoProduct(Product ticketProduct, AncillaryServicesPNRB as){
		
		List<Segment> result = new ArrayList<>();
		if (as.getAncillaryServicesDataGroupPNRB().getSegment() != null){
			SegmentOrTravelPortionType gdsSeg = as.getAncillaryServicesDataGroupPNRB().getSegment();
			Segment s = new Segment();
			s.setAirline(SabreHelper.resolveNativeCode(Airline.class, gdsSeg.getAirlineCode()));
			s.setFlightNo(GetReservationHelper.getFlightNumber(gdsSeg.getFlightNumber()));
			s.setClassOfSvcCode(gdsSeg.getClassOfService());
			s.setDepartureLocation(SabreHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getBoardPoint()));
			s.setArriveLocation(SabreHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getOffPoint()));
			Segment ticketSegment = SegmentHelper.findSegment(AirProductHelper.getProductSegmentsList(ticketProduct), s);
			if(ticketSegment!=null){
				result.add(ticketSegment);
			}
		} else if (as.getAncillaryServicesDataGroupPNRB().getTravelPortions()!=null){
			for(SegmentOrTravelPortionType gdsSeg:as.getAncillaryServicesDataGroupPNRB().getTravelPortions().getTravelPortionList()){
				Segment s = new Segment();
				s.setAirline(SabreHelper.resolveNativeCode(Airline.class, gdsSeg.getAirlineCode()));
				s.setFlightNo(GetReservationHelper.getFlightNumber(gdsSeg.getFlightNumber()));
				s.setClassOfSvcCode(gdsSeg.getClassOfService());
				s.setDepartureLocation(SabreHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getBoardPoint()));
				s.setArriveLocation(SabreHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getOffPoint()));
				Segment ticketSegment = SegmentHelper.findSegment(AirProductHelper.getProductSegmentsList(ticketProduct), s);
				if(ticketSegment!=null){
					result.add(ticketSegment);
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the last ticketing date converted through the ticketing PCC, or null when either the
	 * date or the PCC is missing. When an MCO time limit is also in the context, it is converted
	 * through the PCC of the GDS account and sales context, and the earlier of the two wins: a
	 * ticketing limit converting to 18:00 and an MCO limit converting to 16:00 give 16:00.
	 */
	public static Date getConvertedLastTicketingDate(MessageContext ctx) throws Exception {
		final Date lastTicketingDate = ctx.getObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE);
		if(lastTicketingDate == null) {
			return null;
		}
		final Pcc ticketingPcc = getTicketingPcc(ctx);
		if(ticketingPcc == null) {
			return null;
		}
		Date timelimit = GDSHelper.convertTimelimitFromPcc(lastTicketingDate, ticketingPcc);
		Date mcoTimelimit = ctx.getObject(IBusGdsSabreContextKeys.MCO_TIME_LIMIT);
		if (mcoTimelimit!=null){
			EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
			SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
			mcoTimelimit = GDSHelper.convertTimelimitFromPcc(mcoTimelimit, SabreHelper.getPcc(gdsAccountCtr.getEntity(), salesContext));
			if (mcoTimelimit.before(timelimit)){
				timelimit = mcoTimelimit;
			}
		}
		return timelimit;
	}

	/**
	 * Prefers the PCC of the reservation's first air product, resolved for Sabre and that
	 * product's sales point. Only when there are no products or that product has no PCC does it
	 * fall back to the ticketing PCC from GDS parameters, sales point and flight GDS, all read
	 * with getMandatoryObject.
	 */
	private static Pcc getTicketingPcc(MessageContext ctx) {
		final Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		if(reservation != null && !reservation.getProducts().isEmpty()) {
			Product anyProduct = AirProductHelper.getProducts(reservation).get(0);
			if(anyProduct.getPcc() != null) {
				return PccHelper.findPccGds(anyProduct.getPcc(), GdsName.SABRE, anyProduct.getSalesPoint());
			}
		}
		final Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		final GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		final SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		return PccHelper.getTicketingPcc(gdsParameters, salesContext.getSalesPoint(), flight.getGds());
	}
	
	/**
	 * Prefers the equivalent fare and falls back to the base fare, parsing its text as a
	 * BigDecimal; fare info must be present and the text numeric, otherwise an exception is
	 * thrown.
	 */
	public static BigDecimal parseEquivalentFare(PriceQuoteDetails pq) {
		if (pq.getFareInfo().getEquivalentFare() != null) {
			return new BigDecimal(pq.getFareInfo().getEquivalentFare().getString());
		} else {
			return new BigDecimal(pq.getFareInfo().getBaseFare().getString());
		}
	}

	/**
	 * Same preference as parseEquivalentFare, but returns the amount element itself instead of a
	 * number.
	 */
	public static AmountPattern getEquivalentFareFromPq(PriceQuoteDetails pq) {
		if (pq.getFareInfo().getEquivalentFare() != null) {
			return pq.getFareInfo().getEquivalentFare();
		} else {
			return pq.getFareInfo().getBaseFare();
		}
	}
	
	/**
	 * Writes the lowest and highest amount among fees of type "OB" that have an amount; e.g. OB
	 * fees 5, 12 and 8 give min 5 and max 12. Other fee types never count, and when no such fee
	 * exists it returns false and leaves info untouched.
	 */
	public static boolean parseObFeesInfo(PriceQuoteDetails pq, OBFeesInfo info) {
		if(pq.getFeeInfo() == null || pq.getFeeInfo().getOBFeeList() == null) {
			return false;
		}
		BigDecimal minFee = null;
		BigDecimal maxFee = null;
		for(PriceQuoteItemOBFeeDetails obFeeDetails : pq.getFeeInfo().getOBFeeList()) {
			if("OB".equals(obFeeDetails.getType()) && obFeeDetails.getAmount() != null) {
				BigDecimal fee = obFeeDetails.getAmount().getDecimal();
				if(minFee == null || minFee.compareTo(fee) > 0) {
					minFee = fee;
				}
				if(maxFee == null || maxFee.compareTo(fee) < 0) {
					maxFee = fee;
				}
			}
		}
		if(minFee != null) {
			info.setMinFee(minFee);
			info.setMaxFee(maxFee);
			return true;
		}
		return false;
	}

	/**
	 * Tax value compared by content so that parseTaxes can collect taxes in a HashSet. equals and
	 * hashCode use the same four values, equivalent amount, code, base amount value and base
	 * currency, which keeps them consistent; the base Money is compared through its value and
	 * currency rather than its own equals.
	 */
	public static class TaxAbstraction {
		private BigDecimal equivalentAmount;
        private String code;
        /**
         * Stays null until set; parseTaxes does not set it, so taxes from there carry no base
         * amount.
         */
        private Money baseAmount = null;

		public BigDecimal getEquivalentAmount() {
			return equivalentAmount;
		}

		public void setEquivalentAmount(BigDecimal value) {
			this.equivalentAmount = value;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String value) {
			this.code = value;
		}

		public Money getBaseAmount() {
			return baseAmount;
		}
		
		public void setBaseAmount(Money value) {
			this.baseAmount = value;
		}
		
		/**
		 * Let equals and hashCode treat a missing base amount as a null value and null currency.
		 */
		private BigDecimal getBaseAmountValue() {
			return (baseAmount != null) ? baseAmount.getValue() : null;
		}
		
		private String getBaseAmountCurrency() {
			return (baseAmount != null) ? baseAmount.getCurrency() : null;
		}

		/**
		 * The base amount becomes the product tax's amount.
		 */
		public Tax toProductTax() {
			Tax result = new Tax();
			result.setEquivalentAmount(getEquivalentAmount());
			result.setCode(getCode());
			result.setAmount(baseAmount);
			return result;
		}
		
		/**
		 * The base amount becomes the flight tax's base amount.
		 */
		public FlightTax toFlightTax() {
			FlightTax result = new FlightTax();
			result.setEquivalentAmount(getEquivalentAmount());
			result.setCode(getCode());
			result.setBaseAmount(baseAmount);
			return result;
		}

		@Override
		public int hashCode() {
			return MiscUtil.hash(getEquivalentAmount(), getCode(), getBaseAmountValue(), getBaseAmountCurrency());
		}

		@Override
		public boolean equals(Object obj) {
			if(!(obj instanceof TaxAbstraction)) {
				return false;
			}
			TaxAbstraction that = (TaxAbstraction) obj;
			if(!MiscUtil.equals(getEquivalentAmount(), that.getEquivalentAmount())) {
				return false;
			}
			if(!MiscUtil.equals(getCode(), that.getCode())) {
				return false;
			}
			if(!MiscUtil.equals(getBaseAmountValue(), that.getBaseAmountValue())) {
				return false;
			}
			if(!MiscUtil.equals(getBaseAmountCurrency(), that.getBaseAmountCurrency())) {
				return false;
			}
			return true;
		}
	}
	
	/**
	 * Each kept tax becomes a TaxAbstraction with only amount and code set. Because results go
	 * into a HashSet, two taxes with the same code and amount collapse into one, and iteration
	 * order is not the input order. A null tax info or list gives an empty set; each tax amount
	 * must be non-null.
	 */
	public static Collection<TaxAbstraction> parseTaxes(FareTaxInfo taxes) {
		Collection<TaxAbstraction> result = new HashSet<>();
		if(taxes != null && taxes.getTaxList() != null) {
			for(FareTax taxInput : taxes.getTaxList()) {
				// skip zero taxes without a code or with the TE code
				if((StringUtils.isEmpty(taxInput.getCode()) || "TE".equals(taxInput.getCode())) && MiscUtil.isZero(taxInput.getAmount().getDecimal(), false)) {
					continue;
				}
				TaxAbstraction tax = new TaxAbstraction();
				tax.setEquivalentAmount(taxInput.getAmount().getDecimal());
				tax.setCode(taxInput.getCode());
				result.add(tax);
			}
		}
		return result;
	}

	/**
	 * Returns null when no tour code is present or it is blank, INCLUSIVE_TOUR for "IT", and
	 * throws a developer Xeption for any other value.
	 */
	public static FareOverlay parseFareOverlay(PriceQuoteDetails pq) {
		if(pq.getMiscellaneousInfo() == null || pq.getMiscellaneousInfo().getTourNumber() == null || StringUtils.isBlank(pq.getMiscellaneousInfo().getTourNumber().getCode())) {
			return null;
		}
		if("IT".equals(pq.getMiscellaneousInfo().getTourNumber().getCode())) {
			return FareOverlay.INCLUSIVE_TOUR;
		}
		throw Xeption.forDeveloper("unexpected IT_BT_Fare value {0}", pq.getMiscellaneousInfo().getTourNumber().getCode());
	}

	/**
	 * Joins the text of ENS remarks with single spaces and appends the price quote endorsement
	 * after them; e.g. ENS remarks "A" and "B" with endorsement "C" give "A B C". Without a remark
	 * list it returns null even when an endorsement is given, and an empty result also becomes
	 * null.
	 */
	public static String buildProductEndorsement(PriceQuoteDetails priceQuoteDetails, String pqEndorsement) {
		StringBuilder sb;
		if(priceQuoteDetails.getMessageInfo() == null || priceQuoteDetails.getMessageInfo().getRemarkList() == null || priceQuoteDetails.getMessageInfo().getRemarkList().isEmpty()) {
			return null;
		}
		sb = new StringBuilder();
		for(MessageEndorsementType endorsement : priceQuoteDetails.getMessageInfo().getRemarkList()) {
			if(!CodeEndorsementType.ENS.equals(endorsement.getType())) {
				continue;
			}
			if(sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(endorsement.getString());
		}
		if(!StringUtils.isBlank(pqEndorsement)) {
			if(sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(pqEndorsement);
		}
		return (sb.length() > 0) ? sb.toString() : null;
	}

	/**
	 * Flattens the ancillary services of all passengers in passenger order, skipping passengers
	 * without any.
	 */
	public static List<AncillaryServicesPNRB> getAncillaryServices(GetReservationRSType response) {
		List<AncillaryServicesPNRB> result = new ArrayList<>();
		for(PassengerPNRB passenger : getPassengers(response)) {
			if(passenger.getAncillaryServices() != null && passenger.getAncillaryServices().getAncillaryServiceList() != null) {
				result.addAll(passenger.getAncillaryServices().getAncillaryServiceList());
			}
		}
		return result;
	}

	/**
	 * Walks the reservation to its passenger list with no null checks, so every level must be
	 * present, unlike getSegments.
	 */
	public static List<PassengerPNRB> getPassengers(GetReservationRSType response) {
		ReservationPNRB reservation = response.getReservation();
		ReservationChoiceGroup choice = reservation.getReservationChoiceGroup();
		PassengerReservationPNRB passengerReservation = choice.getPassengerReservation();
		PassengersPNRB passengers = passengerReservation.getPassengers();
		return passengers.getPassengerList();
	}
	
    private static final String LUGGAGE_UNIT_NIL = "NIL";

    /**
     * Concatenates allowance and unit type before parsing, e.g. "2" and "P" give "2P". Any result
     * starting with "NIL" is cut back to "NIL", so a unit after it never reaches the parser. The
     * allowance must be non-null.
     */
    public static LuggageInfo prepareLuggageInfo(SegmentBaggageInfo flightSegmentGetBaggage) {
        LuggageInfo luggageInfo;
        String baggageAllowanceType = flightSegmentGetBaggage.getAllowance().concat(MiscUtil.guarded(flightSegmentGetBaggage.getType()));
        if (baggageAllowanceType.startsWith(LUGGAGE_UNIT_NIL)) {
        	baggageAllowanceType = LUGGAGE_UNIT_NIL;
        }
        luggageInfo = AirProductHelper.parseLuggageInfo(baggageAllowanceType);
        return luggageInfo;
    }

	/**
	 * Returns the Sabre code of the reference itself for a city and of its parent for an airport;
	 * an unresolved reference or any other location type gives null.
	 */
	public static String getCityCode(DictionaryReference<GeoLocation> locationRef) {
		GeoLocation location = DictionaryCache.get().resolveReference(locationRef);
		if (location!=null){
			if (location.getType()== LocationType.CITY){
				return SabreHelper.getNativeCode(locationRef);
			} else if (location.getType()== LocationType.AIRPORT){
				DictionaryReference<GeoLocation> parentLocationRef = location.getParent();
				return SabreHelper.getNativeCode(parentLocationRef);
			}
		}
		return null;
	}

	/**
	 * Overwrites dates, locations, city codes, terminals, flight number, aircraft and distance of
	 * an existing segment, using the same updated-time rules as parseFlightSegment. Flight
	 * duration is only overwritten when elapsed time is present, so an earlier duration stays
	 * otherwise.
	 */
	public static void updateSegmentFromItinSegment(Segment s, AirType itinSegment) {
		s.setStartDate(GetReservationHelper.getActualDepartureTime(itinSegment));
		DictionaryReference<GeoLocation> locationBegin = SabreHelper.resolveNativeCode(GeoLocation.class, itinSegment.getDepartureAirport());
		s.setDepartureLocation(locationBegin);
		s.setDepartCityCode(getCityCode(locationBegin));
		s.setDepartTerminal(itinSegment.getDepartureTerminalCode());
		s.setEndDate(GetReservationHelper.getActualArrivalTime(itinSegment));
		DictionaryReference<GeoLocation> locationEnd = SabreHelper.resolveNativeCode(GeoLocation.class, itinSegment.getArrivalAirport());
		s.setArriveLocation(locationEnd);
		s.setArriveCityCode(getCityCode(locationEnd));
		s.setArriveTerminal(itinSegment.getArrivalTerminalCode());
		s.setFlightNo(GetReservationHelper.getFlightNumber(itinSegment));
		s.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, itinSegment.getEquipmentType()));
		if (itinSegment.getElapsedTime()!=null){
			s.setFlightDuration(GetReservationHelper.getTravelDuration(itinSegment.getElapsedTime()));
		}
		// Integer.valueOf needs the miles flown to be present and numeric, otherwise it throws.
		s.setFlightDistanceMiles(Integer.valueOf(itinSegment.getAirMilesFlown()));
	}
}
