/*
 * Static helpers that turn pieces of a Sabre low-fare-search response into the application's
 * flight model: fares, taxes, OB fees, baggage allowances, per-segment fare infos and penalties.
 * The methods keep no state between calls. Each takes a priced itinerary or one passenger-type
 * fare breakdown and either returns new objects or appends to lists on a Flight. Baggage is
 * returned as maps keyed by segment id, so a caller can look up the checked and cabin allowance
 * for each segment and pass them to createFareInfo. Response dates are read with the DTF pattern.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.sabre.bfm.AirTaxType;
import com.evtavan.sabre.bfm.BaggageInformationType;
import com.evtavan.sabre.bfm.BaggageProvisionType;
import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.CurrencyAmountGroup;
import com.evtavan.sabre.bfm.FareType;
import com.evtavan.sabre.bfm.OBFeeType;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PTCFareBreakdownType;
import com.evtavan.sabre.bfm.PTCFareBreakdownType.FareBasisCode;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.sabre.bfm.TicketType;
import com.evtavan.sabre.bfm.WeightUnitType;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightOBFeeInfo;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OTAAirLowFareSearchRSParsingHelper {
	private static final Logger log = LoggerFactory.getLogger(OTAAirLowFareSearchRSParsingHelper.class);

	/**
	 * Used by parseLocalDate, so input strings must carry the time part even though only the date
	 * is kept.
	 */
	public static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	public static final DateTimeFormatter DF = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	/**
	 * Always returns an int: when the dictionary helper cannot compute a duration, it logs an
	 * error and falls back to 0 minutes rather than null.
	 */
	public static int getTravelDuration(FlightSegment fs) {
		Integer travelDuration = GdsDictHelper.getTravelDuration(fs.getLocationBegin(), fs.getLocationEnd(), fs.getDateBegin(), fs.getDateEnd());
		if (travelDuration == null) {
			log.error("Travel duration is null");
		}
		return travelDuration != null ? travelDuration : 0;
	}

	/**
	 * True only when the itinerary's ticket type is E_TICKET and every flight segment of every
	 * origin-destination option has its e-ticket indicator set. The scan stops at the first
	 * segment without it.
	 */
	public static boolean isETicket(PricedItineraryType pricedItinerary) {
		if (pricedItinerary.getTicketingInfo().getTicketType() != TicketType.E_TICKET) {
			return false;
		}
		//all segments should be a eticket
		for (OriginDestinationOptionType origDestOption : pricedItinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList()) {
			for (BookFlightSegmentType flightSegment : origDestOption.getFlightSegmentList()) {
				if (!flightSegment.getTPAExtensions1().getETicket().getInd()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Takes the first non-blank account code in list order. Returns null when the list is empty or
	 * every code is blank.
	 */
	public static String getAccountCode(List<FareBasisCode> fareBasisCodes) {
		for (FareBasisCode fareBasisCode : fareBasisCodes) {
			if (!StringUtils.isBlank(fareBasisCode.getAccountCode())) {
				return fareBasisCode.getAccountCode();
			}
		}
		return null;
	}

	/**
	 * The base amount copies both currency and amount from the base fare. The equivalent amount
	 * falls back to zero when the response has no equivalent fare, so it is never null.
	 */
	public static FlightFare createFlightFare(PTCFareBreakdownType fareBreakDown, DictionaryReference<PassengerType> passengerType) {
		FlightFare fare = new FlightFare();
		Money baseAmount = new Money();
		baseAmount.setCurrency(fareBreakDown.getPassengerFare().getBaseFareCurrencyAmountType().getCurrencyCodeGroup().getCurrencyCode());
		baseAmount.setValue(fareBreakDown.getPassengerFare().getBaseFareCurrencyAmountType().getAmount());

		fare.setEquivalentAmount(fareBreakDown.getPassengerFare().getEquivFare() != null ? fareBreakDown.getPassengerFare().getEquivFare().getAmount() : BigDecimal.ZERO);
		fare.setBaseAmount(baseAmount);
		fare.setPassengerType(passengerType);
		return fare;
	}

	public static void processTaxes(Flight flight, PTCFareBreakdownType fareBreakDown, DictionaryReference<PassengerType> passengerType) {

		//1.consolidate multiple taxes with similar codes
		Map<String, BigDecimal> data = new HashMap<>();
		for (AirTaxType sabreTax : fareBreakDown.getPassengerFare().getTaxes().getTaxList()) {
			String taxCode = sabreTax.getTaxCode();
			if (taxCode.length() > 2) {
				taxCode = taxCode.substring(0, 2);
			}

			BigDecimal taxValue = data.get(taxCode);
			if (taxValue == null) {
				taxValue = sabreTax.getCurrencyAmountGroup().getAmount();
			} else {
				taxValue = taxValue.add(sabreTax.getCurrencyAmountGroup().getAmount());
			}
			data.put(taxCode, taxValue);
		}
		//2.add flightTax
		for (Map.Entry<String, BigDecimal> entry : data.entrySet()) {
			FlightTax tax = new FlightTax();
			tax.setEquivalentAmount(entry.getValue());
			tax.setCode(entry.getKey());
			tax.setPassengerType(passengerType);
			flight.getTaxes().add(tax);
		}
	}

	/**
	 * Keeps only the smallest and largest OB fee. For fees 3, 7 and 5, min is 3 and max is 7. An
	 * empty fee list leaves both null, but a FlightOBFeeInfo is still appended to the flight.
	 */
	public static void processOBFees(Flight flight, PTCFareBreakdownType fareBreakDown, DictionaryReference<PassengerType> passengerType) {
		//use only min and max
		BigDecimal minFee = null;
		BigDecimal maxFee = null;
		for (OBFeeType sabreOBFee : fareBreakDown.getPassengerFare().getOBFees1().getOBFeeList()) {
			BigDecimal fee = sabreOBFee.getCurrencyAmountGroup().getAmount();
			if (minFee == null || minFee.compareTo(fee) > 0) {
				minFee = fee;
			}
			if (maxFee == null || maxFee.compareTo(fee) < 0) {
				maxFee = fee;
			}
		}
		FlightOBFeeInfo obFeeInfo = new FlightOBFeeInfo();
		obFeeInfo.setMinFee(minFee);
		obFeeInfo.setMaxFee(maxFee);
		obFeeInfo.setPassengerType(passengerType);

		flight.getObFeesInfos().add(obFeeInfo);
	}

	/**
	 * Checked baggage (provision type A), keyed by segment id. Each value pairs the basic and
	 * extended allowance; either side may be null.
	 */
	public static Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> getLuggageInfos(PTCFareBreakdownType fareBreakDown) {
		return getLuggageInfosByType(fareBreakDown, BaggageProvisionType.A);
	}

	/**
	 * Cabin baggage (provision type B), keyed by segment id. Only the extended form of each
	 * allowance is kept.
	 */
	public static Map<Integer, ExtendedLuggageInfo> getCabinLuggageInfos(PTCFareBreakdownType fareBreakDown) {
		Map<Integer, ExtendedLuggageInfo> result = new HashMap<>();
		getLuggageInfosByType(fareBreakDown, BaggageProvisionType.B).forEach((k, v) -> {
			ExtendedLuggageInfo info = result.put(k, v.getSecond());
		});
		return result;
	}

	/**
	 * Returns an empty map when any link of the baggage extension chain is missing. Entries
	 * without segments, or of the other provision type, are skipped. One pair object is shared by
	 * all segments of an entry, and a later entry for the same segment id replaces an earlier one.
	 */
	private static Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> getLuggageInfosByType(PTCFareBreakdownType fareBreakDown, BaggageProvisionType type) {
		Map<Integer, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo>> result = new HashMap<>();
		if (fareBreakDown.getPassengerFare().getTPAExtensions1() == null
				|| fareBreakDown.getPassengerFare().getTPAExtensions1().getBaggageInformationList() == null
				|| fareBreakDown.getPassengerFare().getTPAExtensions1().getBaggageInformationList().getBaggageInformationList() == null) {
			return result;
		}
		for (BaggageInformationType baggageInfo : fareBreakDown.getPassengerFare().getTPAExtensions1().getBaggageInformationList().getBaggageInformationList()) {
			if (baggageInfo.getSegmentList() == null || baggageInfo.getProvisionType() != type) {
				continue;
			}
			LuggageInfo info = buildLuggageInfo(baggageInfo);
			ExtendedLuggageInfo extendedInfo = buildExtendedLuggageInfo(baggageInfo);
			for (BaggageInformationType.Segment seg : baggageInfo.getSegmentList()) {
				result.put(seg.getId(), new MiscUtil.Pair<>(info, extendedInfo));
			}
		}
		return result;
	}

	/**
	 * Reads only the first allowance. A piece count wins over weight. Zero pieces means no free
	 * baggage, so the result is marked nil with no quantity or unit. Weight is truncated to an
	 * int. Returns null when neither pieces nor weight-with-unit is present.
	 */
	private static LuggageInfo buildLuggageInfo(BaggageInformationType baggageInfo) {
		if (baggageInfo.getAllowanceList() == null || baggageInfo.getAllowanceList().isEmpty()) {
			return null;
		}
		BaggageInformationType.Allowance allowance = baggageInfo.getAllowanceList().get(0);
		if (allowance.getPieces() != null) {
			LuggageInfo info = new LuggageInfo();
			if (allowance.getPieces() == 0) {
				info.setQuantity(null);
				info.setUnit(null);
				info.setNil(true);
			} else {
				info.setQuantity(allowance.getPieces());
				info.setUnit(DictHelper.getPcLuggageUnit().toReference());
			}
			return info;
		} else if (allowance.getWeight() != null && allowance.getUnit() != null) {
			LuggageInfo info = new LuggageInfo();
			info.setQuantity(allowance.getWeight().intValue());
			info.setUnit(convertUnit(allowance.getUnit()));
			return info;
		}
		return null;
	}

	/**
	 * Unlike buildLuggageInfo, this returns an object whenever an allowance exists, and copies the
	 * piece count even when it is null. Weight with unit takes precedence; otherwise a kg weight
	 * is parsed from the first description text. Size in cm comes from the second description when
	 * present.
	 */
	private static ExtendedLuggageInfo buildExtendedLuggageInfo(BaggageInformationType baggageInfo) {
		if (baggageInfo.getAllowanceList() == null || baggageInfo.getAllowanceList().isEmpty()) {
			return null;
		}
		BaggageInformationType.Allowance allowance = baggageInfo.getAllowanceList().get(0);
		ExtendedLuggageInfo info = new ExtendedLuggageInfo();
		info.setPieces(allowance.getPieces());
		if (allowance.getWeight() != null && allowance.getUnit() != null) {
			info.setWeight((int) allowance.getWeight().shortValue());
			info.setWeightUnit(convertUnit(allowance.getUnit()));
		} else if (allowance.getDescription1() != null) {
			BaggageParserHelper.parseKgWeight(allowance.getDescription1(), info);
		}
		if (allowance.getDescription2() != null) {
			BaggageParserHelper.parseCmSize(allowance.getDescription2(), info);
		}
		return info;
	}

	/**
	 * Only KG and LBS are mapped. Any other unit throws a developer exception, which aborts the
	 * whole luggage parse.
	 */
	private static DictionaryReference<LuggageUnit> convertUnit(WeightUnitType unit) {
		switch (unit) {
			case KG:
				return DictHelper.getKgLuggageUnit().toReference();
			case LBS:
				return DictHelper.getLbLuggageUnit().toReference();
			default:
				throw Xeption.forDeveloper("unexpected unit {0}", unit.name());
		}
	}

	/**
	 * Builds the fare info for one segment. The remarks search context is serialised from the raw
	 * passenger type code and the segment's GDS id. Luggage and fare components are optional; when
	 * fare components are given, a matching component is required.
	 */
	public static FareInfo createFareInfo(String passengerTypeCode, DictionaryReference<PassengerType> passengerType, String segGdsId, int legIdx,
										  int segInLegIdx, MiscUtil.Pair<LuggageInfo, ExtendedLuggageInfo> luggageInfo, ExtendedLuggageInfo cabinLuggageInfo,
										  FareBasisCode fareBasisCode, FareType.TPAExtensions.FareComponents fareComponents) throws Exception {
		FareInfo fareInfo = new FareInfo();
		fareInfo.setPassengerType(passengerType);
		fareInfo.setFareBasis(fareBasisCode.getString());

		SabreRemarksSearchContext ctx = new SabreRemarksSearchContext();
		ctx.setPType(passengerTypeCode);
		ctx.setSegNumber(segGdsId);
		fareInfo.setRemarksSearchContext(XSUtil.toString(ctx));
		if (luggageInfo != null) {
			fareInfo.setLuggageInfo(luggageInfo.getFirst());
			fareInfo.setExtendedLuggageInfo(luggageInfo.getSecond());
		}

		FareDetails fareDetails = new FareDetails();
		if (cabinLuggageInfo != null) {
			fareDetails.setCabinLuggageInfo(cabinLuggageInfo);
		}
		if (fareComponents != null) {
			// legIdx and segInLegIdx are zero-based, while the response indices are one-based,
			// hence the +1. For example, legIdx 0 and segInLegIdx 1 match leg 1, flight 2. If no
			// component covers the segment, an exception is thrown instead of leaving the brand
			// empty.
			FareType.TPAExtensions.FareComponents.FareComponent fareComponent = fareComponents.getFareComponentList().stream()
					.filter(fc -> fc.getSegmentList().stream()
							.anyMatch(s -> s.getLegIndex() == legIdx + 1 && s.getFlightIndex() == segInLegIdx + 1))
					.findAny().orElseThrow(() -> Xeption.forDeveloper("fare component not found for legIdx={0}, segInLegIdx={1}", legIdx, segInLegIdx));
			FarePricingParameters pricingParameters = new FarePricingParameters();
			pricingParameters.setBrandId(fareComponent.getBrandID());
			fareDetails.setPricingParameters(pricingParameters);
			// The brand name is stored under Locale.ROOT because the response gives no language
			// for it.
			L10nStringHelper.setValue(fareDetails.getBrandName(), fareComponent.getBrandName(), Locale.ROOT);
		}
		fareInfo.setFareDetails(fareDetails);
		return fareInfo;
	}

	/**
	 * Each penalty is routed by type (refund or exchange) and applicability (before or after
	 * departure) to its own group of setters. Any other type or applicability throws. Missing
	 * penalty data yields an empty PenaltiesInfo. A later penalty with the same type and
	 * applicability overwrites an earlier one.
	 */
	public static PenaltiesInfo parsePenaltiesInfo(PTCFareBreakdownType fareBreakDown) {
		PenaltiesInfo penaltiesInfo = new PenaltiesInfo();
		if (fareBreakDown.getPassengerFare().getPenaltiesInfo() != null) {
			for (FareType.PenaltiesInfo.Penalty penalty : fareBreakDown.getPassengerFare().getPenaltiesInfo().getPenaltyList()) {
				switch (penalty.getType()) {
					case REFUND:
						switch (penalty.getApplicability()) {
							case BEFORE:
								processPenalty(penalty, FareType.PenaltiesInfo.Penalty::getRefundable,
										penaltiesInfo::setRefundableBeforeDeparture,
										penaltiesInfo::setRefundBeforeDeparture,
										penaltiesInfo::setCat16RefundableBefore,
										penaltiesInfo::setConditionsApplyRefundableBefore);
								break;
							case AFTER:
								processPenalty(penalty, FareType.PenaltiesInfo.Penalty::getRefundable,
										penaltiesInfo::setRefundableAfterDeparture,
										penaltiesInfo::setRefundAfterDeparture,
										penaltiesInfo::setCat16RefundableAfter,
										penaltiesInfo::setConditionsApplyRefundableAfter);
								break;
							default:
								throw Xeption.forDeveloper("unsupported applicability {0}", penalty.getApplicability());
						}
						break;
					case EXCHANGE:
						switch (penalty.getApplicability()) {
							case BEFORE:
								processPenalty(penalty, FareType.PenaltiesInfo.Penalty::getChangeable,
										penaltiesInfo::setExchangableBeforeDeparture,
										penaltiesInfo::setExchangeBeforeDeparture,
										penaltiesInfo::setCat16ExchangableBefore,
										penaltiesInfo::setConditionsApplyExchangableBefore);
								break;
							case AFTER:
								processPenalty(penalty, FareType.PenaltiesInfo.Penalty::getChangeable,
										penaltiesInfo::setExchangableAfterDeparture,
										penaltiesInfo::setExchangeAfterDeparture,
										penaltiesInfo::setCat16ExchangableAfter,
										penaltiesInfo::setConditionsApplyExchangableAfter);
								break;
							default:
								throw Xeption.forDeveloper("unsupported applicability {0}", penalty.getApplicability());
						}
						break;
					default:
						throw Xeption.forDeveloper("unsupported penalty type {0}", penalty.getType());
				}
			}
		}
		return penaltiesInfo;
	}

	private static void processPenalty(FareType.PenaltiesInfo.Penalty penalty,
									   Function<FareType.PenaltiesInfo.Penalty, Boolean> possibleGetter, Consumer<Boolean> possibleSetter,
									   Consumer<Money> moneySetter,
									   Consumer<Boolean> cat16Setter,
									   Consumer<Boolean> conditionsApplySetter) {
		// Only an explicit FALSE marks the action as impossible; a null flag counts as possible.
		// The amount is set only for a possible action with an amount present. conditionsApply
		// treats null as false, while the cat16 flag is passed on unchanged, null included.
		if (Boolean.FALSE.equals(possibleGetter.apply(penalty))) {
			possibleSetter.accept(false);
		} else {
			possibleSetter.accept(true);
			CurrencyAmountGroup currencyAmount = penalty.getCurrencyAmountGroup();
			if (currencyAmount != null) {
				moneySetter.accept(MoneyHelper.buildMoney(currencyAmount.getAmount(), currencyAmount.getCurrencyCodeGroup().getCurrencyCode()));
			}
		}
		cat16Setter.accept(penalty.getCat16Info());
		conditionsApplySetter.accept(Boolean.TRUE.equals(penalty.getConditionsApply()));
	}

	/**
	 * Parses a full date-time string and keeps only the date. An input without the time part fails
	 * with a DateTimeParseException.
	 */
	public static LocalDate parseLocalDate(String date) {
		return LocalDate.parse(date, DTF);
	}

}
