/*
 * Static helpers that turn parts of a Sabre air price response, and the Flight and Product booking
 * models, into the values a pricing request needs. These values are commission qualifier strings,
 * penalty info, equivalent amounts, booking classes, fare-basis lists and per-segment pricing
 * flags. The helpers keep no state; callers pass in the response parts or the model they read
 * from. The Flight and Product overloads read the same fields from the two models, one entry per
 * segment in segment order, and the boolean getters require every segment to agree.
 * UniqueQualifiers bundles these values so that instances compare by value.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.FareCalculationBreakdown;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.PTCFareBreakdown;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static java.util.stream.Collectors.toList;
import static org.apache.commons.lang.StringUtils.isBlank;

public class AirPriceHelper {

    public static final String VALIDATION_METHOD_TCH = "TCH";

    /*Application Logic.  The qualifier may contain percent(KP) or total(K) commission
    That is:

    - For percent commissions the qualifier is in the format:  KPxx.xx
    where xx.xx is the percent value specified to two decimal places.  Examples:

    KP10.50 – 10.5 percent commission
    KP50.00 – 50 percent commission
    KP1.25 – 1.25 percent commission

    - For total commissions the qualifier is in the following format:  Kxxxxx.xx
    where xxxx.xx is the total commission in the equivalent currency of the PCC.  Examples:

    K50.00 – 50 equivalent currency commission
    K500.15 – 500.15 equivalent currency commission*/

    public static String buildCommissionQualifier(Commission commission, String equivCurrencyCode) {
        // Returns an empty string for a null commission, and a non-null rate takes priority over
        // the amount. A rate of 10.5 is scaled to 10.50 and gives "KP10.50". Otherwise the
        // equivalent amount is rounded HALF_UP to the currency's IATA decimal places, so 500.154
        // with two places gives "K500.15".
        StringBuilder sb = new StringBuilder();
        if (commission != null) {
            if (commission.getRate() != null) {
                BigDecimal value = BigDecimal.valueOf(commission.getRate());
                value = value.setScale(2, RoundingMode.HALF_UP);
                sb.append("KP").append(value);
            } else {
                BigDecimal value = commission.getEquivalentAmount();
                // requireNonNull throws NullPointerException when the code is not found in the
                // dictionary, and the decimal-places lookup throws when none is set, so an unknown
                // or unconfigured equivalent currency fails instead of producing a qualifier.
                value = value.setScale(getIataDecimalPlacesForCurrency(Objects.requireNonNull(DictHelper.getCurrencyInfoByAnyCode(equivCurrencyCode))), RoundingMode.HALF_UP);
                sb.append("K").append(value);
            }
        }
        return sb.toString();
    }

    public static int getIataDecimalPlacesForCurrency(CurrencyInfo currencyInfo) {
        // Raises a developer error when the dictionary entry lacks IATA decimal places, because
        // the returned int is used directly as a BigDecimal scale.
        if (currencyInfo.getIataDecimalPlaces() == null) {
            throw Xeption.forDeveloper("sabre decimal places is not defined for currency {0}", currencyInfo);
        }
        return currencyInfo.getIataDecimalPlaces();
    }

    public static PenaltiesInfo parsePenaltiesInfo(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo airItineraryPricingInfo) {
        // Each specific penalty fills one group of four setters on the same PenaltiesInfo, chosen
        // by its type code. A later entry with the same code overwrites the earlier values, and
        // any code other than the four listed aborts the whole parse.
        PenaltiesInfo result = new PenaltiesInfo();
        for (AirItineraryPricingInfo.SpecificPenalty specificPenalty : airItineraryPricingInfo.getSpecificPenaltyList()) {
            AirItineraryPricingInfo.SpecificPenalty.PenaltyInformation penaltyInformation = specificPenalty.getPenaltyInformation();
            switch (penaltyInformation.getType()) {
                case "RPBD":
                    processPenaltyInformation(penaltyInformation,
                            result::setRefundableBeforeDeparture,
                            result::setRefundBeforeDeparture,
                            result::setCat16RefundableBefore,
                            result::setConditionsApplyRefundableBefore);
                    break;
                case "RPAD":
                    processPenaltyInformation(penaltyInformation,
                            result::setRefundableAfterDeparture,
                            result::setRefundAfterDeparture,
                            result::setCat16RefundableAfter,
                            result::setConditionsApplyRefundableAfter);
                    break;
                case "CPBD":
                    processPenaltyInformation(penaltyInformation,
                            result::setExchangableBeforeDeparture,
                            result::setExchangeBeforeDeparture,
                            result::setCat16ExchangableBefore,
                            result::setConditionsApplyExchangableBefore);
                    break;
                case "CPAD":
                    processPenaltyInformation(penaltyInformation,
                            result::setExchangableAfterDeparture,
                            result::setExchangeAfterDeparture,
                            result::setCat16ExchangableAfter,
                            result::setConditionsApplyExchangableAfter);
                    break;
                default:
                    throw Xeption.forDeveloper("unexpected type {0}", specificPenalty.getPenaltyInformation().getType());
            }
        }
        return result;
    }
    private static void processPenaltyInformation(AirItineraryPricingInfo.SpecificPenalty.PenaltyInformation penaltyInformation,
                                                  Consumer<Boolean> possibleSetter,
                                                  Consumer<Money> moneySetter,
                                                  Consumer<Boolean> cat16Setter,
                                                  Consumer<Boolean> conditionsApplySetter) {
        // A non-blank amount marks the action possible and records it as Money in the given
        // currency; it must parse as a BigDecimal or NumberFormatException is thrown. A blank
        // amount marks it not possible and never calls the money setter, so the money field keeps
        // whatever it held.
        if (!StringUtils.isBlank(penaltyInformation.getAmount())) {
            possibleSetter.accept(TRUE);
            moneySetter.accept(MoneyHelper.buildMoney(new BigDecimal(penaltyInformation.getAmount()), penaltyInformation.getCurrency()));
        } else {
            possibleSetter.accept(FALSE);
        }
        // The cat16 flag is passed through as is, null included, while conditions-apply is true
        // only for an explicit TRUE not-applicable flag; null counts as false.
        cat16Setter.accept(penaltyInformation.getCat16());
        conditionsApplySetter.accept(TRUE.equals(penaltyInformation.getNotApplicable()));
    }


    public static BigDecimal getEquivFareAmount(AirItineraryPricingInfo.ItinTotalFare itinTotalFare) {
        // Falls back to the base fare when no equivalent fare is present. The amount string is
        // parsed as a BigDecimal, so a non-numeric amount throws NumberFormatException.
        if (itinTotalFare.getEquivFare() == null) {
            return new BigDecimal(itinTotalFare.getBaseFare().getAmount());
        } else {
            return new BigDecimal(itinTotalFare.getEquivFare().getAmount());
        }
    }

    public static List<String> getBookingClasses(AirItineraryPricingInfo pi, List<HeaderInformation> headerInformationList) {
        // Pairs the pricing info with its header by solution sequence number. When several headers
        // match, findAny may return any of them; when none matches, a developer error is thrown.
        HeaderInformation headerInformation = headerInformationList.stream()
                .filter(hi -> hi.getSolutionSequenceNmbr().equals(pi.getSolutionSequenceNmbr()))
                .findAny().orElseThrow(() -> Xeption.forDeveloper("header information not found for solution sequence number {0}", pi.getSolutionSequenceNmbr()));
        // Designators are sorted as full strings before being cut to their last character, so the
        // result keeps that order and any duplicates: "YB" and "B" sort to "B", "YB" and become
        // "B", "B". An empty designator makes substring throw.
        return headerInformation.getBargainFinder().getAlternateBookingList().stream()
                .map(HeaderInformation.BargainFinder.AlternateBooking::getResBookDesigCode)
                .sorted()
                // keep only the last character of the booking designator
                .map(s -> s.substring(s.length() - 1))
                .collect(toList());
    }

    public static BigDecimal getEquivAmount(AirItineraryPricingInfo.BaggageProvisions.PriceInformation priceInformation, String equivCurrencyCode) {
        // Without an equivalent price, the base price is accepted only if it is already in the
        // equivalent currency. No conversion is attempted; any other currency raises a developer
        // error.
        if (priceInformation.getEquiv() == null) {
            if (!MiscUtil.equals(priceInformation.getBase().getCurrencyCode(), equivCurrencyCode)) {
                throw Xeption.forDeveloper("no EquivFare and BaseFare/@CurrencyCode is not an equivalent currency");
            }
            return new BigDecimal(priceInformation.getBase().getAmount());
        }
        return new BigDecimal(priceInformation.getEquiv().getAmount());
    }

    /**
     * Value object of per-request pricing qualifiers with field-by-field equality. Its fields are
     * public and mutable, so an instance used as a hash key must not be changed afterwards.
     */
    public static class UniqueQualifiers {
        public String commission;
        public String endorsement;

        public Boolean suOnBsp;
        public List<String> brandIds;
        public List<String> smartPriceFareBasises;
        public boolean publicFare;

        public boolean refundableAny;
        public boolean privateFare;

        public String vatInfo;

        @Override
        public int hashCode() {
            return MiscUtil.hash(commission, endorsement, suOnBsp, brandIds, smartPriceFareBasises,
                    publicFare, refundableAny, privateFare, vatInfo);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof UniqueQualifiers)) {
                return false;
            }
            UniqueQualifiers that = (UniqueQualifiers) obj;
            // suOnBsp is not compared between the two: instances are equal only when neither has
            // it set to TRUE. An instance with suOnBsp TRUE is therefore not equal even to itself,
            // while null and FALSE are treated alike.
            return MiscUtil.equals(commission, that.commission) &&
                    MiscUtil.equals(endorsement, that.endorsement) &&
                    (suOnBsp != TRUE && that.suOnBsp != TRUE) &&
                    MiscUtil.equals(brandIds, that.brandIds) &&
                    MiscUtil.equals(smartPriceFareBasises, that.smartPriceFareBasises) &&
                    publicFare == that.publicFare &&
                    refundableAny == that.refundableAny &&
                    privateFare == that.privateFare &&
                    MiscUtil.equals(vatInfo, that.vatInfo);
        }
    }

    public static List<FareCalculationBreakdown> getValidFareCalculationBreakdownList(AirItineraryPricingInfo airItineraryPricingInfo) {
        // Keeps only breakdowns whose fare basis has a blank surface segment, preserving order;
        // the PTC breakdown variant below applies the same filter.
        List<FareCalculationBreakdown> result = new ArrayList<>();
        for (FareCalculationBreakdown fcb : airItineraryPricingInfo.getFareCalculationBreakdownList()) {
            if (StringUtils.isBlank(fcb.getFareBasis().getSurfaceSegment())) {
                result.add(fcb);
            }
        }
        return result;
    }

    public static List<PTCFareBreakdown> getValidPTCFareBreakdownList(AirItineraryPricingInfo airItineraryPricingInfo) {
        List<PTCFareBreakdown> result = new ArrayList<>();
        for (PTCFareBreakdown ptcfb : airItineraryPricingInfo.getPTCFareBreakdownList()) {
            if (StringUtils.isBlank(ptcfb.getFareBasis().getSurfaceSegment())) {
                result.add(ptcfb);
            }
        }
        return result;
    }

    private static List<FarePricingParameters> getFarePricingParameters(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        // Yields exactly one entry per flight segment, in segment order. An entry is null where
        // the segment has no fare info for the passenger type, no fare details or no pricing
        // parameters, so list positions line up with the segments.
        return FlightHelper.getSegments(flight).stream()
                .map(fs -> Optional.ofNullable(FlightHelper.getFareInfo(fs, passengerTypeRef))
                        .map(FareInfo::getFareDetails)
                        .map(FareDetails::getPricingParameters)
                        .orElse(null))
                .collect(Collectors.toList());
    }

    public static List<String> getBrandIds(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        return getFarePricingParameters(flight, passengerTypeRef).stream()
                .map(pp -> pp != null ? pp.getBrandId() : null).collect(Collectors.toList());
    }

    public static List<String> getFareBasises(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        // Unlike the pricing-parameter lists, a segment without fare info for the passenger type
        // is an error here; the fare basis itself may still be null.
        return FlightHelper.getSegments(flight).stream()
                .map(fs -> Optional.ofNullable(FlightHelper.getFareInfo(fs, passengerTypeRef))
                        .orElseThrow(() -> Xeption.forDeveloper("fare info not found for type {0}", passengerTypeRef)))
                .map(FareInfo::getFareBasis).collect(Collectors.toList());
    }

    public static List<String> getSmartPriceFareBasises(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        // Same lookup as getFareBasises, but each basis is cut at its first slash, so a null fare
        // basis throws NullPointerException in stripTicketDesignator.
        return FlightHelper.getSegments(flight).stream()
                .map(fs -> Optional.ofNullable(FlightHelper.getFareInfo(fs, passengerTypeRef))
                        .orElseThrow(() -> Xeption.forDeveloper("fare info not found for type {0}", passengerTypeRef)))
                .map(FareInfo::getFareBasis).map(AirPriceHelper::stripTicketDesignator).collect(Collectors.toList());
    }

    public static String stripTicketDesignator(String fareBasis) {
        // Cuts only when the first slash is past position 0: "YLOW/CH" becomes "YLOW", while "/CH"
        // or a basis without a slash is returned unchanged.
        int i = fareBasis.indexOf('/');
        return i > 0 ? fareBasis.substring(0, i) : fareBasis;
    }

    public static boolean getPublicFare(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        List<Boolean> values = getFarePricingParameters(flight, passengerTypeRef).stream()
                .map(pp -> pp != null ? pp.getPublicFare() : null).collect(Collectors.toList());
        // Collapses the per-segment values into a set, where null, FALSE and TRUE are all
        // distinct, and treats more than one distinct value as a conflict: [TRUE, TRUE] gives
        // true, but [null, FALSE] throws. The single value counts only if it is TRUE. A flight
        // with no segments makes get(0) throw IndexOutOfBoundsException.
        if (new HashSet<>(values).size() > 1) {
            throw Xeption.forDeveloper("conflict for passengerType {0}, values = {1}", passengerTypeRef, values);
        }
        return TRUE.equals(values.get(0));
    }

    public static boolean getRefundableAny(Flight flight, DictionaryReference<PassengerType> passengerTypeRef) {
        List<Boolean> values = getFarePricingParameters(flight, passengerTypeRef).stream()
                .map(pp -> pp != null ? pp.getRefundableAny() : null).collect(Collectors.toList());
        // Applies the same agreement rule as getPublicFare to the refundable-any flag.
        if (new HashSet<>(values).size() > 1) {
            throw Xeption.forDeveloper("conflict for passengerType {0}, values = {1}", passengerTypeRef, values);
        }
        return TRUE.equals(values.get(0));
    }

    private static List<FarePricingParameters> getFarePricingParameters(Product product) {
        // Product counterpart of the Flight version: one entry per segment tariff segment, null
        // where fare details or pricing parameters are missing.
        return AirProductHelper.getSegments(product.getSegmentTariffs()).stream()
                .map(s -> Optional.ofNullable(s.getFareDetails())
                        .map(FareDetails::getPricingParameters).orElse(null))
                .collect(Collectors.toList());
    }

    public static List<String> getBrandIds(Product product) {
        return getFarePricingParameters(product).stream().map(pp -> pp != null ? pp.getBrandId() : null).collect(Collectors.toList());
    }

    public static List<String> getFareBasises(Product product) {
        // Reads the fare basis directly from each product segment, with no passenger-type lookup
        // and no error on a missing value.
        return AirProductHelper.getProductSegmentsStream(product)
                .map(Segment::getFareBasis)
                .collect(Collectors.toList());
    }

    public static List<String> getSmartPriceFareBasises(Product product) {
        return AirProductHelper.getProductSegmentsStream(product).map(Segment::getFareBasis)
                .map(AirPriceHelper::stripTicketDesignator).collect(Collectors.toList());
    }

    public static boolean getPublicFare(Product product) {
        List<Boolean> values = getFarePricingParameters(product).stream().map(pp -> pp != null ? pp.getPublicFare() : null).collect(Collectors.toList());
        // Uses the same conflict rule as for flights, but the error names the product uid instead
        // of the passenger type.
        if (new HashSet<>(values).size() > 1) {
            throw Xeption.forDeveloper("conflict for product {0}, values = {1}", product.getUid(), values);
        }
        return TRUE.equals(values.get(0));
    }

    public static boolean getRefundableAny(Product product) {
        List<Boolean> values = getFarePricingParameters(product).stream().map(pp -> pp != null ? pp.getRefundableAny() : null).collect(Collectors.toList());
        if (new HashSet<>(values).size() > 1) {
            throw Xeption.forDeveloper("conflict for product {0}, values = {1}", product.getUid(), values);
        }
        return TRUE.equals(values.get(0));
    }

    /**
     * Both codes must be exactly three uppercase letters or digits, with the surrounding wording
     * matched exactly.
     */
    private static final Pattern P_PASSENGER_TYPE_NOT_APPLICABLE = Pattern.compile(
            "(?<originalPtc>[A-Z0-9]{3}) NOT APPLICABLE - (?<usedPtc>[A-Z0-9]{3}) FARE USED - VERIFY RESTRICTIONS");

    public static String getSubstitutePtc(AirItineraryPricingInfo it) {
        // Returns the substitute code from the first warning whose whole short text matches: "CNN
        // NOT APPLICABLE - ADT FARE USED - VERIFY RESTRICTIONS" yields "ADT". Returns null when
        // there are no warnings or no warning matches.
        ItinTotalFare.Warnings warnings = it.getItinTotalFare().getWarnings();
        if (warnings != null && warnings.getWarningList() != null) {
            for (ItinTotalFare.Warnings.Warning warning : warnings.getWarningList()) {
                if (isBlank(warning.getShortText())) {
                    continue;
                }
                Matcher m = P_PASSENGER_TYPE_NOT_APPLICABLE.matcher(warning.getShortText());
                if (!m.matches()) {
                    continue;
                }
                return m.group("usedPtc");
            }
        }
        return null;
    }
}
