/*
 * Turns one Mixvel offer into the internal Flight model, and also holds small mappers that turn
 * internal values (gender, passport type, phone, names, passenger types, order ids) into Mixvel
 * form. The offer carries only reference ids, and each one is resolved through a DataListsIndex:
 * pax segments, journeys, passengers, baggage allowances, price classes and validating parties.
 * convertOfferTypeToFlight is the main path. It first validates the offer, then builds lookup maps
 * keyed by pax segment id and groups segments into segment tariffs. It then creates one
 * FlightSegment per segment with FareInfos per passenger type, and finally adds one FlightFare
 * plus taxes per segment and passenger type. All methods are static, and the only shared state is
 * the pair of code translators and the passport code map, which are built at class load and only
 * read afterwards.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelRemarksSearchContext;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAllowanceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.BaggageTypeCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedOperatingLegType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DimensionAllowanceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.GenderCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MeasureType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceClassType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RBDAvailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RefundStatusEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceOfferAssociationsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WeightAllowanceType;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every member is static, so callers use the class directly and no instance state exists.
 */
public class MixvelHelper {

    /**
     * Tax code used when a fare component gives only a total tax amount, so that whole amount
     * becomes one FlightTax under this code.
     */
    public static final String TAX_SUM_TAX_CODE = "XT";

    public static final String PAX_ID_PREFIX = "Pax-";
    public static final String SIRENA_CODE_1H = "1H";
    public static final String SIRENA_CODE_15 = "15";
    /**
     * Arrays.asList returns a fixed-size list, so adding to or removing from SIRENA_CODES throws
     * UnsupportedOperationException.
     */
    public static final List<String> SIRENA_CODES = Arrays.asList(SIRENA_CODE_1H, SIRENA_CODE_15);

    /**
     * Максимальная разница в часах между временами вылета двух сегментов, при которой при сравнении учитываются часовые пояса
     */
    private static final long MAX_HOURS_TIME_ZONE_DIFFERENCE = 26;
    /**
     * Translator built from the IATA and CRT code system names; every airline, airport and
     * aircraft code read from the offer is resolved through it.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.IATA.name(), CodeSystem.CRT.name());
    /**
     * Translator over the MIXVEL code system; in this class it is used only for passenger type
     * codes (PTC), in both directions.
     */
    private static final CodeTranslator MIXVEL_TRANSLATOR = new CodeTranslator(CodeSystem.MIXVEL.name());


    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref, false);
    }

    /**
     * Reverse of getNativeCode: turns a code found in Mixvel data into a dictionary reference of
     * class cls.
     */
    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }


    /**
     * Same as the two-argument form with negate false, so the amount keeps its sign.
     */
    public static Money parseAmount(AmountType amount) {
        return parseAmount(amount, false);
    }

    /**
     * With negate true the sign is flipped, so 150.00 in RUB becomes -150.00 in RUB and the
     * currency code is kept. The amount is read directly, so a null AmountType throws
     * NullPointerException.
     */
    public static Money parseAmount(AmountType amount, boolean negate) {
        BigDecimal value = amount.getValue();
        if (negate) {
            value = value.negate();
        }
        return MoneyHelper.buildMoney(value, amount.getCurCode());
    }

    /**
     * The passenger type and segment tariff tie each tax to the fare it belongs to. Only a bare
     * amount is stored, with no currency.
     */
    public static FlightTax createFlightTax(String taxCode, BigDecimal equivalentAmount, DictionaryReference<PassengerType> passengerType, FlightSegmentTariff flightSegmentTariff) {
        FlightTax ft = new FlightTax();
        ft.setCode(taxCode);
        ft.setEquivalentAmount(equivalentAmount);
        ft.setPassengerType(passengerType);
        ft.setSegmentTariff(flightSegmentTariff);
        return ft;
    }

    /**
     * Builds a map from pax segment id to pax id to the fare component that prices that passenger
     * on that segment. Example: an item whose services name P1 and P2, with one component FC1 over
     * S1 and S2, gives S1 -> {P1: FC1, P2: FC1} and S2 -> {P1: FC1, P2: FC1}. If a later item
     * names the same pax and segment, its component replaces the earlier entry.
     */
    public static Map<String, Map<String, FareComponentType>> buildFareComponentsMap(OfferType offer) {
        Map<String, Map<String, FareComponentType>> result = new HashMap<>();
        for (OfferItemType offerItem : offer.getOfferItem()) {
            FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
            // The passenger ids come from the item's services, not from the fare detail's own
            // PaxRefID list.
            Set<String> paxRefIDs = offerItem.getService().stream().flatMap(st -> st.getPaxRefID().stream())
                    .collect(Collectors.toSet());

            for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
                for (String paxSegmentRefId : fareComponent.getPaxSegmentRefID()) {
                    // computeIfAbsent lets several items that share a segment fill the same inner
                    // map.
                    Map<String, FareComponentType> subMap = result.computeIfAbsent(paxSegmentRefId, k -> new HashMap<>());
                    for (String paxRefId : paxRefIDs) {
                        subMap.put(paxRefId, fareComponent);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive, so "economy" throws. A null code throws
     * NullPointerException, because a switch on a null String does so.
     */
    public static ClassOfService getClassOfService(String cabinTypeCode) {
        switch (cabinTypeCode) {
            case "Economy":
                return ClassOfService.ECONOMY;
            case "Premium Economy":
                return ClassOfService.PREMIUM;
            case "Business":
                return ClassOfService.BUSINESS;
            case "First":
                return ClassOfService.FIRST;
            default:
                throw Xeption.forDeveloper("unsupported cabin type code {0}", cabinTypeCode);

        }
    }

    /**
     * Builds a map from pax segment id to passenger type code to baggage allowance ids. It is
     * keyed by PTC rather than pax id, so passengers of one type share a set. Example: B1 for P1
     * (ADT), B2 for P2 (ADT) and B3 for P3 (CHD), all on S1, give S1 -> {ADT: {B1, B2}, CHD:
     * {B3}}.
     */
    public static Map<String, Map<String, Set<String>>> buildBaggageAssociationsTypeMap(DataListsIndex index, OfferType offer) {
        Map<String, Map<String, Set<String>>> baggageAllowanceMap = new HashMap<>();

        // Every distinct segment id named by any allowance association; each one is then matched
        // against all associations below.
        Set<String> paxSegmentRefIDs = offer.getBaggageAllowance().stream().flatMap(bat -> bat.getBaggageFlightAssociations().getPaxSegmentRef().getPaxSegmentRefID().stream())
                .collect(Collectors.toSet());
        for (String paxSegmentRefID : paxSegmentRefIDs) {
            Map<String, Set<String>> subMap = new HashMap<>();
            for (BaggageAssociationsType baggageAssociationsType : offer.getBaggageAllowance()) {
                if (baggageAssociationsType.getBaggageFlightAssociations().getPaxSegmentRef().getPaxSegmentRefID().contains(paxSegmentRefID)) {
                    for (String pax : baggageAssociationsType.getPaxRefID()) {
                        // Takes the existing set for this PTC or starts a new one; the put below
                        // stores it in both cases.
                        Set<String> baggageAllowanceRefIDs = subMap.containsKey(index.getPax(pax).getPTC())
                                ? subMap.get(index.getPax(pax).getPTC())
                                : new HashSet<>();
                        baggageAllowanceRefIDs.add(baggageAssociationsType.getBaggageAllowanceRefID());
                        subMap.put(index.getPax(pax).getPTC(), baggageAllowanceRefIDs);
                    }
                }
            }

            // A segment whose matching associations name no passengers is left out, so the later
            // lookup for it returns null and the fare info gets no luggage.
            if (!subMap.isEmpty()) {
                baggageAllowanceMap.put(paxSegmentRefID, subMap);
            }
        }

        return baggageAllowanceMap;
    }

    /**
     * Возвращает произвольный weightAllowance, но отдает предпочтение тому, который имеет kg
     * <p>
     * грязный хак; согласно XSD здесь может быть 0..* allowed, на деле равно не более 1
     */
    private static WeightAllowanceType getWeightAllowance(BaggageAllowanceType baggageAllowance) {
        // With zero or several Allowed entries no weight is returned, and callers then treat the
        // allowance as having no weight limit.
        if (baggageAllowance.getAllowed().size() == 1) {
            return getWeightAllowance(CollectionUtil.single(baggageAllowance.getAllowed()).getWeightAllowance());
        } else {
            return null;
        }
    }


    /**
     * Prefers the entry whose maximum weight unit is Kilogram, ignoring case; an entry without a
     * maximum weight measure never counts as kilograms. Example: [10 Pound, 23 Kilogram] gives 23
     * Kilogram, and [10 Pound, 5 Pound] falls back to the first entry, 10 Pound. An empty list
     * gives null.
     */
    private static WeightAllowanceType getWeightAllowance(List<WeightAllowanceType> weightAllowances) {
        WeightAllowanceType kgWeightAllowance = Streams.singleOrNull(weightAllowances.stream().filter(wa -> "Kilogram"
                .equalsIgnoreCase(Optional.ofNullable(wa.getMaximumWeightMeasure()).map(MeasureType::getUnitCode).orElse(null))));
        if (kgWeightAllowance != null) {
            return kgWeightAllowance;
        } else {
            return weightAllowances.isEmpty()
                    ? null
                    : weightAllowances.get(0);
        }
    }

    /**
     * Only the first CHECKED allowance in the set's iteration order is used; carry-on entries are
     * skipped. If no checked allowance exists, the result is nil luggage. If a checked allowance
     * exists but gives no usable count or weight, the result is null.
     */
    public static LuggageInfo buildLuggageInfo(DataListsIndex index, Set<String> baggageAllowanceRefIds) {
        for (String baggageAllowanceRefId : baggageAllowanceRefIds) {
            BaggageAllowanceType baggageAllowance = index.getBaggageAllowance(baggageAllowanceRefId);
            if (baggageAllowance.getTypeCode() == BaggageTypeCodeType.CHECKED) {
                WeightAllowanceType weightAllowance = getWeightAllowance(baggageAllowance);

                if (!baggageAllowance.getPieceAllowance().isEmpty()) {
                    // The piece count decides the form. A count of 0 means no luggage. More than
                    // 1, or no weight, gives a count in pieces. Exactly 1 with a weight gives the
                    // weight. Example: 2 pieces with 23 kg gives 2 pc and drops the weight, while
                    // 1 piece with 23 kg gives 23 kg.
                    int totalQty = CollectionUtil.single(baggageAllowance.getPieceAllowance()).getTotalQty();
                    if (totalQty == 0) {
                        LuggageInfo result = new LuggageInfo();
                        result.setNil(true);
                        return result;
                    } else if (totalQty > 1 || weightAllowance == null) {
                        LuggageInfo result = new LuggageInfo();
                        result.setQuantity(totalQty);
                        result.setUnit(DictHelper.getPcLuggageUnit().toReference());
                        return result;
                    } else {
                        MeasureType measure = weightAllowance.getMaximumWeightMeasure();
                        String unitCode = measure.getUnitCode();
                        BigDecimal value = measure.getValue();
                        // A zero weight for a single piece skips this return and ends at the null
                        // below.
                        if (value.compareTo(BigDecimal.ZERO) != 0) {
                            // intValue truncates, so 23.5 kg becomes 23.
                            return AirProductHelper.buildLuggageInfo(value.intValue(), unitCode);
                        }
                    }
                } else {
                    // Without a piece allowance, the weight must be present and non-zero to count.
                    if (weightAllowance != null && weightAllowance.getMaximumWeightMeasure().getValue().compareTo(BigDecimal.ZERO) != 0) {
                        MeasureType measure = weightAllowance.getMaximumWeightMeasure();
                        String unitCode = measure.getUnitCode();
                        BigDecimal value = measure.getValue();
                        return AirProductHelper.buildLuggageInfo(value.intValue(), unitCode);
                    }
                }

                // Reached for a checked allowance that carries no usable data; this null differs
                // from the nil result returned when no checked allowance exists.
                return null;
            }
        }
        return AirProductHelper.buildNilLuggageInfo();
    }

    /**
     * Carry-on and checked info are built independently from the same allowance ids. When the
     * component names a price class, its name becomes the brand name under Locale.ROOT and its
     * code becomes the brand id; otherwise both stay at their FareDetails defaults.
     */
    public static FareDetails buildFareDetails(DataListsIndex index, Set<String> baggageAllowanceRefIds, FareComponentType fareComponent) {
        FareDetails fd = new FareDetails();
        fd.setCabinLuggageInfo(buildExtendedLuggageInfo(index, baggageAllowanceRefIds, BaggageTypeCodeType.CARRY_ON));
        fd.setLuggageInfo(buildExtendedLuggageInfo(index, baggageAllowanceRefIds, BaggageTypeCodeType.CHECKED));
        if (fareComponent.getPriceClassRefID() != null) {
            PriceClassType priceClass = index.getPriceClass(fareComponent.getPriceClassRefID());
            String brandName = priceClass.getName();
            L10nStringHelper.setValue(fd.getBrandName(), brandName, Locale.ROOT);

            FarePricingParameters fpp = new FarePricingParameters();
            fpp.setBrandId(priceClass.getCode());
            fd.setPricingParameters(fpp);
        }
        return fd;
    }

    /**
     * если из 2 единиц измерений есть полные данные в одной и пустых в другой, вернет первую
     * (следовательно, если данные есть в обоих - тоже)
     */
    private static void populateDimensions(ExtendedLuggageInfo info, BaggageAllowanceType baggageAllowance) {
        // согласно XSD здесь может быть 0..* allowed, на деле не более 1
        if (baggageAllowance.getAllowed().size() == 1) {
            populateDimensions(info, CollectionUtil.single(baggageAllowance.getAllowed()).getDimensionAllowance());
        }
    }

    /**
     * Tries Centimetre first and then Inch. For each unit it copies Length, Width, Height and
     * Total into info. A unit is accepted when it gives a Total, or all three sides so that the
     * sum can be derived; otherwise its sides are cleared and the next unit is tried. Any
     * exception, such as an unknown category or a missing measure, is reported and all dimension
     * fields are reset, so info never keeps partial dimensions.
     */
    private static void populateDimensions(ExtendedLuggageInfo info, List<DimensionAllowanceType> dimensionAllowances) {
        try {
            for (String unitCode : Arrays.asList("Centimetre", "Inch")) {
                dimensionAllowances.stream()
                        .filter(dimensionAllowance -> unitCode.equals(dimensionAllowance.getMaxMeasure().getUnitCode()))
                        .forEach(dimensionAllowance -> {
                            String baggageDimensionCategory = dimensionAllowance.getBaggageDimensionCategory();
                            // intValue truncates, so 55.9 becomes 55.
                            int value = dimensionAllowance.getMaxMeasure().getValue().intValue();
                            switch (baggageDimensionCategory) {
                                case "Length":
                                    info.setLength(value);
                                    break;
                                case "Width":
                                    info.setWidth(value);
                                    break;
                                case "Height":
                                    info.setHeight(value);
                                    break;
                                case "Total":
                                    info.setDimensionsSum(value);
                                    break;
                                default:
                                    throw Xeption.forDeveloper("unexpected BaggageDimensionCategory {0}", baggageDimensionCategory);
                            }
                        });

                // Derives the sum only when no Total was given: 55, 40 and 20 cm give 115.
                if (info.getDimensionsSum() == null
                        && info.getLength() != null && info.getWidth() != null && info.getHeight() != null) {
                    info.setDimensionsSum(info.getLength() + info.getWidth() + info.getHeight());
                }

                // Clearing here stops the sides of a rejected unit from mixing with values of the
                // next unit.
                if (info.getDimensionsSum() == null) {
                    info.setLength(null);
                    info.setWidth(null);
                    info.setHeight(null);
                    continue;  // попробуем выбрать другую единицу измерения или выйти не заполнив
                }

                // The loop list holds only these two units, and each one sets its matching unit
                // and ends the method.
                switch (unitCode) {
                    case "Centimetre":
                        info.setDimensionUnit(LuggageDimensionUnit.CENTIMETER);
                        return;
                    case "Inch":
                        info.setDimensionUnit(LuggageDimensionUnit.INCH);
                        return;
                    default:
                        throw Xeption.forDeveloper("unexpected UnitCode {0}", unitCode);
                }
            }
        } catch (Exception e) {
            // The method swallows the failure after logging it, so callers always get info back,
            // with or without dimensions.
            IncidentsLog.reportException("populateDimensions failed", e);
            info.setLength(null);
            info.setWidth(null);
            info.setHeight(null);
            info.setDimensionsSum(null);
            info.setDimensionUnit(null);
        }
    }


    /**
     * Fills the piece count from the single piece allowance and the weight from
     * getWeightAllowance, with the unit resolved from Mixvel's spelling such as "Kilogram". When a
     * weight is found, the result returns at once even without pieces. A piece allowance with
     * count 0 and no weight still yields a non-null result with 0 pieces.
     */
    private static ExtendedLuggageInfo buildExtendedLuggageInfo(BaggageAllowanceType baggageAllowance) {
        ExtendedLuggageInfo result = new ExtendedLuggageInfo();
        if (!baggageAllowance.getPieceAllowance().isEmpty()) {
            int totalQty = CollectionUtil.single(baggageAllowance.getPieceAllowance()).getTotalQty();
            result.setPieces(totalQty);
        }
        WeightAllowanceType weightAllowance = getWeightAllowance(baggageAllowance);
        if (weightAllowance != null) {
            MeasureType maximumWeightMeasure = weightAllowance.getMaximumWeightMeasure();
            BigDecimal value = maximumWeightMeasure.getValue();
            result.setWeight(value.intValue());
            result.setWeightUnit(DictHelper.findLuggageUnitBySpellVariant(maximumWeightMeasure.getUnitCode()).toReference());
            return result;
        }


        // A null result is returned when neither a weight nor a piece count is present.
        return baggageAllowance.getPieceAllowance().isEmpty() ? null : result;
    }

    /**
     * Only the first allowance matching the requested type is used. Dimensions are filled only
     * when a weight or a piece count was found.
     */
    public static ExtendedLuggageInfo buildExtendedLuggageInfo(DataListsIndex index, Set<String> baggageAllowanceRefIds, BaggageTypeCodeType typeCode) {
        for (String baggageAllowanceRefId : baggageAllowanceRefIds) {
            BaggageAllowanceType baggageAllowance = index.getBaggageAllowance(baggageAllowanceRefId);
            if (baggageAllowance.getTypeCode() == typeCode) {
                ExtendedLuggageInfo result;
                // CHECKED and CARRY_ON are built the same way; any other requested type throws,
                // but only once an allowance of that type has been found.
                switch (typeCode) {
                    case CHECKED:
                        result = buildExtendedLuggageInfo(baggageAllowance);
                        break;
                    case CARRY_ON:
                        result = buildExtendedLuggageInfo(baggageAllowance);
                        break;
                    default:
                        throw Xeption.forDeveloper("unexpected type code {0}", typeCode.name());
                }
                if (result != null) {
                    populateDimensions(result, baggageAllowance);
                }
                return result;
            }
        }
        // No allowance of the requested type exists among the ids.
        return null;
    }

    /**
     * Builds one Flight from the offer in a fixed order. First it validates, then sets the
     * carrier, time limit, currency and Latin-registration flag. Next it builds lookup maps and
     * groups segments into segment tariffs, and then creates each FlightSegment with its
     * FareInfos. After each tariff it adds FlightFares and taxes per segment and passenger type.
     * Last it attaches the seats and the multi-ticket breakdown, which reads the FareInfo custom
     * properties set earlier.
     */
    public static Flight convertOfferTypeToFlight(OfferType offer, DataListsIndex index, List<SeatPreferences> seats) throws Exception {
        // Runs first so that each passenger type appears at most once per segment across all fare
        // details, which the single-component lookups further down depend on.
        validateOffer(offer, index);
        Flight flight = new Flight();
        // These three values are set for every offer, whatever it contains.
        flight.setSalesOriginContent(SalesOriginContent.SIRENA);
        flight.setSalesOriginProvider(SalesOriginProvider.SIRENA);
        flight.setAccountCodeApplied(true);
        // Account codes are read only from fare details that carry fare calculation info, and at
        // most one distinct code is expected. When one is found, the flight is marked as issued
        // under a tripartite contract, and the details object is created if it is absent.
        Set<String> accountCodes = offer.getOfferItem().stream()
                .map(OfferItemType::getFareDetail)
                .map(CollectionUtil::single)
                .filter(fd -> fd.getFareCalculationInfo() != null)
                .map(FareDetailType::getAccountCode)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        if (!accountCodes.isEmpty()) {
            flight.setAccountCode(CollectionUtil.single(accountCodes));
            if (flight.getTripartiteContractDetails() == null) {
                flight.setTripartiteContractDetails(new TripartiteContractDetails());
            }
            flight.getTripartiteContractDetails().setIssuedUnder3d(true);
        }

        // The flight-level carrier is the first distinct validating party code across all
        // services, and the call throws when there is none. Each offer item's own carrier is
        // stored separately in its FareInfos.
        String validatingPartyCode = offer.getOfferItem().stream()
                .map(OfferItemType::getService)
                .flatMap(st -> st.stream().map(ServiceType::getValidatingPartyRefID).distinct())
                .map(index::getValidatingParty)
                .map(ValidatingPartyType::getValidatingPartyCode)
                .distinct()
                .findFirst().orElseThrow(() -> Xeption.forDeveloper("no validating carrier"));
        flight.setCarrier(resolveNativeCode(Airline.class, validatingPartyCode));
        // The time limit is the earliest of all price guarantee limits and the offer expiration.
        flight.setPqTimeLimit(calculateTimeLimit(offer));
        flight.setGdsCurrencyCode(offer.getTotalPrice().getBaseAmount().getCurCode());
        // The flag changes only when a reservation language is given; any language other than "RU"
        // marks Latin registration.
        if (offer.getReservationGuideline() != null && offer.getReservationGuideline().getReservationLang() != null) {
            flight.setLatinRegistration(!"RU".equals(offer.getReservationGuideline().getReservationLang()));
        }

        List<ServiceType> services = offer.getOfferItem().stream().flatMap(oi -> oi.getService().stream()).collect(Collectors.toList());
        // Duplicates are removed only within each service's reference list, so a journey may
        // appear more than once; it is used only to build the starting-ids set, so repeats do no
        // harm.
        List<String> paxJourneyRefIDs = services.stream().map(ServiceType::getServiceAssociations).map(ServiceOfferAssociationsType::getPaxJourneyRef)
                .filter(Objects::nonNull)
                .flatMap(pjref -> pjref.getPaxJourneyRefID().stream()
                        .distinct())
                .collect(Collectors.toList());
        List<PaxJourneyType> paxJourneys = paxJourneyRefIDs.stream().map(index::getPaxJourney).collect(Collectors.toList());

        Map<String, Map<String, FareComponentType>> fareComponentsMap = buildFareComponentsMap(offer);
        Map<String, Map<String, Set<String>>> baggageAssociationsTypeMap = buildBaggageAssociationsTypeMap(index, offer);

        // Each fare component's list of segment ids becomes one segment tariff. distinct compares
        // whole lists, so identical lists for different passengers collapse into one. Example: ADT
        // [S1, S2], CHD [S1, S2] and ADT [S3] give the tariffs [S1, S2] and [S3].
        List<List<String>> segmentTariffs = offer.getOfferItem().stream().flatMap(oi -> oi.getFareDetail().stream()).flatMap(fd -> fd.getFareComponent().stream()).map(FareComponentType::getPaxSegmentRefID).distinct().collect(Collectors.toList());

        // When the first passenger is priced over several offer items, item order may not follow
        // the itinerary, so segments and tariffs are sorted by departure.
        if (isSeveralOfferItemsFoxPaxInOffer(offer)) {
            segmentTariffs = ensureSegmentsOrder(segmentTariffs, index);
        }

        Set<String> startingIds; // item.getPaxSegmentRefID(0) для каждого paxJourney
        // Without journeys, the first segment of each tariff counts as a starting segment: tariffs
        // [S1, S2] and [S3] give {S1, S3}.
        if (paxJourneys.isEmpty()) {
            startingIds = new HashSet<>();
            segmentTariffs.forEach(st -> startingIds.add(st.get(0)));
        } else {
            startingIds = paxJourneys.stream().map(pj -> pj.getPaxSegmentRefID().get(0)).collect(Collectors.toSet());
        }

        // Counts segments in output order across all tariffs, so [S1, S2] and [S3] get indexes 0,
        // 1 and 2; the value goes into the remarks search context.
        int idx = 0;

        for (List<String> segmentTariff : segmentTariffs) {
            FlightSegmentTariff fst = new FlightSegmentTariff();
            for (String paxSegmentRefId : segmentTariff) {
                // The keys of this inner map are pax ids, as built in buildFareComponentsMap; only
                // its values are read below.
                Map<String, FareComponentType> fareComponentByPtc = fareComponentsMap.get(paxSegmentRefId);
                PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentRefId);
                FlightSegment fs = new FlightSegment();
                fs.setGdsId(paxSegmentRefId);
                fs.setAirline(resolveNativeCode(Airline.class, paxSegment.getMarketingCarrierInfo().getCarrierDesigCode()));
                fs.setFlightNumber(GDSHelper.stripZeroesInFlightNumber(paxSegment.getMarketingCarrierInfo().getMarketingCarrierFlightNumberText()));
                // Without operating carrier info, the marketing airline and flight number are
                // reused. With that info but no operating flight number, the operating number
                // stays unset.
                if (paxSegment.getOperatingCarrierInfo() != null) {
                    fs.setOperatingAirline(resolveNativeCode(Airline.class, paxSegment.getOperatingCarrierInfo().getCarrierDesigCode()));
                    if (paxSegment.getOperatingCarrierInfo().getOperatingCarrierFlightNumberText() != null) {
                        fs.setOperatingFlightNumber(GDSHelper.stripZeroesInFlightNumber(paxSegment.getOperatingCarrierInfo().getOperatingCarrierFlightNumberText()));
                    }
                } else {
                    fs.setOperatingAirline(fs.getAirline());
                    fs.setOperatingFlightNumber(fs.getFlightNumber());
                }

                fs.setLocationBegin(resolveNativeCode(GeoLocation.class, paxSegment.getDep().getIATALocationCode().getValue()));
                fs.setLocationEnd(resolveNativeCode(GeoLocation.class, paxSegment.getArrival().getIATALocationCode().getValue()));
                // Converting through GregorianCalendar keeps the instant, with the offset in the
                // XML value applied.
                fs.setDateBegin(paxSegment.getDep().getScheduledDateTime().toGregorianCalendar().getTime());
                fs.setDateEnd(paxSegment.getArrival().getScheduledDateTime().toGregorianCalendar().getTime());
                fs.setTerminalBegin(paxSegment.getDep().getTerminalName());
                fs.setTerminalEnd(paxSegment.getArrival().getTerminalName());
                // The aircraft comes from the first operating leg only.
                fs.setBoard(resolveNativeCode(Aircraft.class, paxSegment.getDatedOperatingLeg().get(0).getCarrierType().getCarrierTypeCode()));
                // Minutes from the hours and minutes fields: 2 h 35 min gives 155.
                fs.setTravelDuration(paxSegment.getDuration().getHours() * 60 + paxSegment.getDuration().getMinutes());
                // Three operating legs mean two stops, and tech stop infos are added below, one
                // for each gap between legs.
                fs.setStops(paxSegment.getDatedOperatingLeg().size() - 1);
                fs.setStarting(startingIds.contains(paxSegmentRefId));
                // Every passenger on the segment must share one booking class. Availability is the
                // lowest figure given: components showing 9 and 4 seats give 4, and if no figure
                // is given the count stays unset.
                fs.setBookingClass(Streams.single(fareComponentByPtc.values().stream().map(FareComponentType::getRBD).map(RBDAvailType::getRBDCode).distinct()));
                OptionalInt availableSeatsOptional = fareComponentByPtc.values().stream().map(FareComponentType::getRBD).map(RBDAvailType::getAvailability).filter(Objects::nonNull).mapToInt(Integer::intValue).min();
                if (availableSeatsOptional.isPresent()) {
                    fs.setAvailableSeats(availableSeatsOptional.getAsInt());
                }
                // The cabin must also be the same for all passengers on the segment before it is
                // mapped to a service class.
                fs.setServiceClass(getClassOfService(Streams.single(fareComponentByPtc.values().stream().map(FareComponentType::getCabinType).map(CabinTypeType::getCabinTypeCode).distinct())));

                // Each offer item that prices this segment adds one FareInfo for each distinct
                // passenger type among its service passengers. Example: item 1 for P1 and P2, both
                // ADT, adds one ADT info, and item 2 for P3 (CHD) adds one CHD info.
                List<OfferItemType> offers = offer.getOfferItem().stream()
                        .filter(oi -> findAllPaxSegIDs(oi).contains(paxSegmentRefId))
                        .collect(Collectors.toList());
                for (OfferItemType offerItem : offers) {
                    FareDetailType fareDetail = CollectionUtil.single(offerItem.getFareDetail());
                    // Exactly one component of the item may cover the segment.
                    FareComponentType fareComponent = Streams.single(fareDetail.getFareComponent().stream().filter(fc -> fc.getPaxSegmentRefID().contains(paxSegmentRefId)));

                    Set<String> paxRefIDs = offerItem.getService().stream()
                            .flatMap(st -> st.getPaxRefID().stream())
                            .collect(Collectors.toSet());
                    for (String ptc : paxRefIDs.stream().map(index::getPax).map(PaxType::getPTC).collect(Collectors.toSet())) {
                        FareInfo fi = new FareInfo();
                        MixvelCustomPropertiesHelper.setOfferItemId(fi, offerItem.getOfferItemID());
                        // Each offer item must resolve to a single validating party code;
                        // getValidatingPartyCode later reads it back per tariff.
                        MixvelCustomPropertiesHelper.setValidatingPartyCode(fi, Streams.single(offerItem.getService().stream()
                                .map(ServiceType::getValidatingPartyRefID)
                                .distinct()
                                .map(index::getValidatingParty)
                                .map(ValidatingPartyType::getValidatingPartyCode)
                                .distinct()));

                        // Baggage is looked up by segment and passenger type; when either is
                        // missing, luggage and fare details stay unset for this fare info.
                        Map<String, Set<String>> pax2baggageAllowance = baggageAssociationsTypeMap.get(paxSegmentRefId);
                        DictionaryReference<PassengerType> passengerTypeRef = resolvePassengerTypeCode(ptc);
                        fi.setPassengerType(passengerTypeRef);
                        fi.setFareBasis(fareComponent.getFareBasisCode());
                        // The serialized context records the offer id, the offer item id and the
                        // segment's position, idx, for later remark lookups.
                        MixvelRemarksSearchContext mrsc = new MixvelRemarksSearchContext();
                        mrsc.setOfferId(offer.getOfferID());
                        mrsc.setOfferItemId(offerItem.getOfferItemID());
                        mrsc.setSegmentIndex(idx);
                        fi.setRemarksSearchContext(XSUtil.toString(mrsc));
                        if (pax2baggageAllowance != null && pax2baggageAllowance.containsKey(ptc)) {
                            fi.setLuggageInfo(buildLuggageInfo(index, pax2baggageAllowance.get(ptc)));
                            fi.setFareDetails(buildFareDetails(index, pax2baggageAllowance.get(ptc), fareComponent));
                        }
                        fs.getFareInfos().add(fi);
                    }
                }

                fs.getTechStopInfos().addAll(parseTechStopInfos(paxSegment.getDatedOperatingLeg()));
                fst.getSegments().add(fs);
                idx++;
            }
            flight.getSegmentTariffs().add(fst);

            // Second pass over the finished tariff: for each segment and each passenger type among
            // its FareInfos, one FlightFare is priced from the fare component that covers that
            // segment for that type.
            for (FlightSegment seg : fst.getSegments()) {
                for (DictionaryReference<PassengerType> passengerType : seg.getFareInfos().stream().map(FareInfo::getPassengerType).collect(Collectors.toList()
                )) {
                    // Translated back to a Mixvel PTC to match pax entries; any CHILD_ type
                    // collapses to the generic child code here.
                    String ptc = getPassengerTypeCode(passengerType);
                    List<FareDetailType> fareDetails = offer.getOfferItem().stream().map(OfferItemType::getFareDetail)
                            .filter(list -> list.stream()
                                    .filter(fd -> fd.getPaxRefID().stream().anyMatch(paxId -> {
                                        PaxType pax = index.getPax(paxId);
                                        return pax.getPTC().equals(ptc);
                                    })).flatMap(fd -> fd.getFareComponent().stream())
                                    .flatMap(fc -> fc.getPaxSegmentRefID().stream())
                                    .collect(Collectors.toList())
                                    .contains(seg.getGdsId())).findAny().get();

                    FareComponentType fareComponent = Streams.single(
                            fareDetails.stream().flatMap(fd -> fd.getFareComponent().stream()).filter(fc -> fc.getPaxSegmentRefID().contains(seg.getGdsId())));

                    FlightFare ff = new FlightFare();
                    ff.setSegmentTariff(fst);
                    ff.setPassengerType(passengerType);
                    ff.setBaseAmount(parseAmount(fareComponent.getPrice().getBaseAmount()));
                    // Without an equivalent amount, the base value is used as the starting
                    // equivalent.
                    if (fareComponent.getPrice().getEquivAmount() != null) {
                        ff.setEquivalentAmount(fareComponent.getPrice().getEquivAmount().getValue());
                    } else {
                        ff.setEquivalentAmount(ff.getBaseAmount().getValue());
                    }
                    // Only taxes with a blank qualifier are used. One-character tax codes are
                    // folded into the fare: they are added to the equivalent amount, and also to
                    // the base amount when they share its currency. Longer codes become separate
                    // FlightTaxes. Example: base 1000 RUB, tax Q 50 RUB and tax YQ 300 RUB give
                    // base 1050, equivalent 1050 and one YQ tax of 300.
                    String fareCurrency = ff.getBaseAmount().getCurrency();
                    BigDecimal addFareBaseAmount = BigDecimal.ZERO;
                    boolean differentCurrencies = false;
                    if (fareComponent.getPrice().getTaxSummary() != null) {
                        if (!fareComponent.getPrice().getTaxSummary().getTax().isEmpty()) {
                            for (TaxType tax : fareComponent.getPrice().getTaxSummary().getTax()) {
                                if (TextUtil.isBlank(tax.getQualifierCode())) {
                                    if (tax.getTaxCode().length() == 1) {
                                        BigDecimal amount = tax.getAmount().getValue();
                                        ff.setEquivalentAmount(ff.getEquivalentAmount().add(amount));
                                        if (fareCurrency.equals(tax.getAmount().getCurCode())) {
                                            addFareBaseAmount = addFareBaseAmount.add(amount);
                                        } else {
                                            differentCurrencies = true;
                                        }
                                    } else {
                                        FlightTax flightTax = MixvelHelper.createFlightTax(tax.getTaxCode(), tax.getAmount().getValue(), passengerType, fst);
                                        flight.getTaxes().add(flightTax);
                                    }
                                }
                            }
                        } else if (fareComponent.getPrice().getTaxSummary().getTotalTaxAmount() != null) {
                            FlightTax flightTax = MixvelHelper.createFlightTax(MixvelHelper.TAX_SUM_TAX_CODE, fareComponent.getPrice().getTaxSummary().getTotalTaxAmount().getValue(), passengerType, fst);
                            flight.getTaxes().add(flightTax);
                        }
                    }
                    // If any folded tax used another currency, no single base amount can be
                    // stated, so it is cleared while the equivalent amount keeps the sum.
                    if (differentCurrencies) {
                        ff.setBaseAmount(null);
                    } else {
                        ff.getBaseAmount().setValue(ff.getBaseAmount().getValue().add(addFareBaseAmount));
                    }
                    flight.getFares().add(ff);
                }
            }
        }
        // The seats are appended as passed.
        flight.getSeats().addAll(seats);
        // The breakdown groups tariffs by the two keys below: the offer item per passenger type,
        // and the validating carrier.
        FlightHelper.fillMultiTicketBreakdown(flight, MixvelHelper::getTicketKey, MixvelHelper::getValidatingPartyCode);
        return flight;
    }

    /**
     * Builds a map from passenger type to offer item id for each segment, and every segment of the
     * tariff must give the same map. Example: [S1, S2], each with {ADT: OI1, CHD: OI2}, gives that
     * map. Collectors.toMap throws IllegalStateException if one segment has two FareInfos of the
     * same passenger type.
     */
    private static Map<DictionaryReference<PassengerType>, String> getTicketKey(FlightSegmentTariff fst) {
        return Streams.single(fst.getSegments().stream()
                .map(fs -> fs.getFareInfos().stream()
                        .collect(Collectors.toMap(FareInfo::getPassengerType, MixvelCustomPropertiesHelper::getOfferItemId)))
                .distinct());
    }

    /**
     * A tariff must resolve to exactly one validating party code across all of its FareInfos.
     */
    private static DictionaryReference<Airline> getValidatingPartyCode(FlightSegmentTariff fst) {
        return MixvelHelper.resolveNativeCode(Airline.class, Streams.single(fst.getSegments().stream()
                .map(FlightSegment::getFareInfos)
                .flatMap(Collection::stream)
                .map(MixvelCustomPropertiesHelper::getValidatingPartyCode)
                .distinct()));
    }

    /**
     * Builds a "PTC|segment" key for each fare detail and throws on the first repeat across the
     * whole offer. Example: two fare details that both price ADT on S1 repeat "ADT|S1". Passenger
     * types that do not resolve are filtered out and never checked. Because resolved codes are
     * compared, two Mixvel PTCs that map to one internal type also collide.
     */
    private static void validateOffer(OfferType offer, DataListsIndex index) {
        List<String> segmentPassengerTypes = new ArrayList<>();
        offer.getOfferItem().stream().map(OfferItemType::getFareDetail).flatMap(Collection::stream).forEach(fd -> {
            List<String> passengerTypeCodes = fd.getPaxRefID().stream()
                    .map(index::getPax)
                    .map(PaxType::getPTC)
                    .map(MixvelHelper::resolvePassengerTypeCode)
                    .filter(Objects::nonNull)
                    .map(DictionaryReference::getCode)
                    .distinct()
                    .collect(Collectors.toList());
            List<String> segmentRefs = fd.getFareComponent().stream().map(FareComponentType::getPaxSegmentRefID).flatMap(Collection::stream).collect(Collectors.toList());
            for (String passengerTypeCode : passengerTypeCodes) {
                for (String segmentRef : segmentRefs) {
                    String key = passengerTypeCode + "|" + segmentRef;
                    if (segmentPassengerTypes.contains(key)) {
                        throw Xeption.forDeveloper("duplicate passengerType in segment: " + key);
                    }
                    segmentPassengerTypes.add(key);
                }
            }
        });
    }

    /**
     * Counts offer items whose fare details include the first passenger of the first item; more
     * than one means that passenger is priced over several items. An offer with no items or no
     * service passengers throws IndexOutOfBoundsException at get(0).
     */
    private static boolean isSeveralOfferItemsFoxPaxInOffer(OfferType offer) {
        String firstPax = offer.getOfferItem().get(0).getService().stream().flatMap(st -> st.getPaxRefID().stream()).collect(Collectors.toList()).get(0);

        int oiCount = 0;
        for (OfferItemType oi : offer.getOfferItem()) {
            if (oi.getFareDetail().stream()
                    .anyMatch(fd ->
                            fd.getPaxRefID().contains(firstPax))) {
                oiCount++;
            }
        }

        return oiCount > 1;
    }

    /**
     * Sorts the segment ids inside each tariff, then sorts the tariffs by their first segment,
     * both with the same departure comparator. Sorting is done in place. Collectors.toMap at the
     * start throws IllegalStateException if one segment id appears in two tariffs, and that
     * happens before the try.
     */
    private static List<List<String>> ensureSegmentsOrder(List<List<String>> segmentTariffs, DataListsIndex index) {
        Map<String, PaxSegmentType> paxSegMap = segmentTariffs
                .stream()
                .flatMap(Collection::stream)
                .collect(Collectors.toMap(id -> id, index::getPaxSegment));

        // Copies each inner list, because sorting changes the given lists; on failure the copy
        // returns the unsorted order.
        List<List<String>> segmentTariffsOriginal = segmentTariffs.stream().map(ArrayList::new).collect(Collectors.toList());
        try {
            Comparator<String> comparator = (st1, st2) -> {
                PaxSegmentType ps1 = paxSegMap.get(st1);
                PaxSegmentType ps2 = paxSegMap.get(st2);

                LocalDateTime dateTime1 = MiscUtil.toLocalDateTime(ps1.getDep().getScheduledDateTime().toGregorianCalendar().getTime());
                LocalDateTime dateTime2 = MiscUtil.toLocalDateTime(ps2.getDep().getScheduledDateTime().toGregorianCalendar().getTime());

                // UTC offsets lie within a span of 26 hours, so departures further apart than that
                // keep their order whatever the zones. They are compared directly; only closer
                // departures need the airports' time zones.
                Duration duration = Duration.between(dateTime1, dateTime2);

                if (Math.abs(duration.toHours()) > MAX_HOURS_TIME_ZONE_DIFFERENCE) {
                    return MiscUtil.compare(ps1.getDep().getScheduledDateTime().toGregorianCalendar().getTime(), ps2.getDep().getScheduledDateTime().toGregorianCalendar().getTime());
                }

                ZonedDateTime zonedDateTime1 = DictHelper.getZonedDateTime(dateTime1, resolveNativeCode(GeoLocation.class, ps1.getDep().getIATALocationCode().getValue()));
                ZonedDateTime zonedDateTime2 = DictHelper.getZonedDateTime(dateTime2, resolveNativeCode(GeoLocation.class, ps2.getDep().getIATALocationCode().getValue()));

                // A departure airport without a zone throws, which the catch below turns into the
                // unsorted fallback.
                if (zonedDateTime1 == null || zonedDateTime2 == null) {
                    throw Xeption.forDeveloper("Geo location has no Zone ID: {0}", zonedDateTime1 == null ? ps1.getDep().getIATALocationCode().getValue() : ps2.getDep().getIATALocationCode().getValue());
                }

                return MiscUtil.compare(zonedDateTime1, zonedDateTime2);
            };

            // Segments are sorted inside each tariff first, so each tariff's first element is its
            // earliest departure when the tariffs are compared.
            segmentTariffs.forEach(sts -> sts.sort(comparator));

            Comparator<List<String>> segmentTariffsComparator = new Comparator<List<String>>() {
                @Override
                public int compare(List<String> o1, List<String> o2) {
                    return comparator.compare(o1.get(0), o2.get(0));
                }
            };
            segmentTariffs.sort(segmentTariffsComparator);

            return segmentTariffs;
        } catch (Exception e) {
            // Any failure while sorting, such as a missing zone, gives the copy made before
            // sorting.
            return segmentTariffsOriginal;
        }
    }

    private static List<String> findAllPaxSegIDs(OfferItemType oi) {
        // Every segment id covered by the item's components; duplicates are kept, which does not
        // matter for the contains check that uses it.
        return oi.getFareDetail().stream().flatMap(fdt -> fdt.getFareComponent().stream()).flatMap(fct -> fct.getPaxSegmentRefID().stream()).collect(Collectors.toList());
    }

    /**
     * Adds one stop between each pair of consecutive legs. The arrival airport of leg i must equal
     * the departure airport of leg i+1. Example: legs A->B and B->C give one stop at B, with
     * arrival taken from leg 0 and departure from leg 1. Fewer than two legs give an immutable
     * empty list.
     */
    public static List<TechStopInfo> parseTechStopInfos(List<DatedOperatingLegType> datedOperatingLeg) {
        if (datedOperatingLeg.size() < 2) {
            return Collections.emptyList();
        }

        List<TechStopInfo> result = new ArrayList<>(datedOperatingLeg.size() - 1);
        for (int i = 0; i < datedOperatingLeg.size() - 1; i++) {
            DatedOperatingLegType arrivalLeg = datedOperatingLeg.get(i);
            DatedOperatingLegType departureLeg = datedOperatingLeg.get(i + 1);

            TechStopInfo techStopInfo = new TechStopInfo();
            techStopInfo.setLocation(resolveNativeCode(GeoLocation.class, Streams.single(Stream.of(arrivalLeg.getArrival().getIATALocationCode().getValue(), departureLeg.getDep().getIATALocationCode().getValue()).distinct())));
            // toZonedDateTime keeps the calendar's own offset, so the stored times are the local
            // wall-clock times at the stop.
            techStopInfo.setArrivalDateTime(arrivalLeg.getArrival().getScheduledDateTime().toGregorianCalendar().toZonedDateTime().toLocalDateTime());
            techStopInfo.setDepartureDateTime(departureLeg.getDep().getScheduledDateTime().toGregorianCalendar().toZonedDateTime().toLocalDateTime());
            // When GdsDictHelper gives no duration, the stop duration is 0 minutes.
            techStopInfo.setDuration(Optional.ofNullable(GdsDictHelper.getTravelDuration(techStopInfo.getLocation(), techStopInfo.getLocation(), techStopInfo.getArrivalDateTime(), techStopInfo.getDepartureDateTime())).orElse(0));
            result.add(techStopInfo);
        }
        return result;
    }

    /**
     * Only MALE and FEMALE map; any other value throws, and null throws NullPointerException from
     * the switch.
     */
    public static GenderCodeType mapGender(Gender gender) {
        switch (gender) {
            case MALE:
                return GenderCodeType.M;
            case FEMALE:
                return GenderCodeType.F;
            default:
                throw Xeption.forDeveloper("unexpected gender {0}", gender.name());
        }
    }

    /**
     * Document codes sent to Mixvel for each passport type, filled once by the static block below.
     * The mapping is one-way, since PASSPORT and IDENTITYCARD share a code.
     */
    private static final Map<PassportType, String> PASSPORT_TYPES = new HashMap<>();

    static {
        PASSPORT_TYPES.put(PassportType.INTERNAL, "PS");
        PASSPORT_TYPES.put(PassportType.FOREIGN, "PSP");
        PASSPORT_TYPES.put(PassportType.DIPLOMATIC, "DP");
        PASSPORT_TYPES.put(PassportType.BIRTHDAY_NOTIFICATION, "SR");
        PASSPORT_TYPES.put(PassportType.CERTIFICATEOFRELEASE, "SPO");
        PASSPORT_TYPES.put(PassportType.SEAMANSID, "PM");
        PASSPORT_TYPES.put(PassportType.MILITARYID, "VB");
        PASSPORT_TYPES.put(PassportType.PASSPORT, "NP");
        PASSPORT_TYPES.put(PassportType.PASSPORTLOSSCERTIFICATE, "SPU");
        PASSPORT_TYPES.put(PassportType.INTERIMCERTIFICATE, "VUL");
        PASSPORT_TYPES.put(PassportType.MILITARYCERTIFICATE, "UDL");
        PASSPORT_TYPES.put(PassportType.BACKTOUSSRCERTIFICATE, "CVV");
        PASSPORT_TYPES.put(PassportType.SERVICE_PASSPORT, "SP");
        PASSPORT_TYPES.put(PassportType.RESIDENCEPERMIT, "VV");
        PASSPORT_TYPES.put(PassportType.IDENTITYCARD, "NP");
        PASSPORT_TYPES.put(PassportType.FOREIGN_NATIONAL_PASSPORT, "ZA");
    }

    /**
     * Any type missing from the map throws, and so does null, because HashMap.get(null) returns
     * null here.
     */
    public static String mapPassportType(PassportType passportType) {
        String result = PASSPORT_TYPES.get(passportType);
        if (result == null) {
            throw Xeption.forDeveloper("unexpected passport type {0}", passportType);
        }
        return result;
    }

    /**
     * Any passenger type whose code starts with "CHILD_" is sent as the generic child type, so
     * CHILD_X and the plain child type give the same Mixvel PTC.
     */
    public static String getPassengerTypeCode(DictionaryReference<PassengerType> passengerType) {
        if (passengerType.getCode().startsWith("CHILD_")) {
            return MIXVEL_TRANSLATOR.getNativeCode(DictHelper.getChildPassengerType());
        }
        return MIXVEL_TRANSLATOR.getNativeCode(passengerType);
    }

    /**
     * A PTC that does not translate yields null, which validateOffer filters out.
     */
    public static DictionaryReference<PassengerType> resolvePassengerTypeCode(String code) {
        return MIXVEL_TRANSLATOR.resolveNativeCode(PassengerType.class, code);
    }

    /**
     * Takes the earliest of every fare detail's base-amount guarantee limit and the offer
     * expiration. The stream always holds the expiration, so the orElse is never reached, and a
     * fare detail without a guarantee limit throws NullPointerException.
     */
    private static Date calculateTimeLimit(OfferType offer) {
        return Stream.concat(
                offer.getOfferItem().stream()
                        .map(OfferItemType::getFareDetail)
                        .flatMap(Collection::stream)
                        .map(FareDetailType::getPrice)
                        .map(PriceType::getBaseAmountGuaranteeTimeLimitDateTime)
                        .map(XMLGregorianCalendar::toGregorianCalendar)
                        .map(Calendar::getTime),
                Stream.of(offer.getOfferExpirationTimeLimitDateTime().toGregorianCalendar().getTime()))
                .min(Comparator.naturalOrder()).orElse(null);
    }

    /**
     * Joins country, city and number after normalising each one and skips blank parts; the "+" is
     * added only when a country code is present. Example: country "7", city "111" and number
     * "2233444" give "+71112233444" if normalising leaves them unchanged.
     */
    public static String buildFullPhoneNumber(Communication phone) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtil.isBlank(phone.getCountryCode())) {
            sb.append('+');
            sb.append(ProfileHelper.normalizeCommunicationPart(phone.getCountryCode()));
        }
        if (!TextUtil.isBlank(phone.getCityCode())) {
            sb.append(ProfileHelper.normalizeCommunicationPart(phone.getCityCode()));
        }
        if (!TextUtil.isBlank(phone.getSense())) {
            sb.append(ProfileHelper.normalizeCommunicationPart(phone.getSense()));
        }
        return sb.toString();
    }

    /**
     * Only the two explicit statuses give a result; any other status, or null, returns null so the
     * refund rule stays unknown.
     */
    public static PenaltiesInfo createPenaltiesInfo(RefundStatusEnum refundStatus) {
        PenaltiesInfo penaltiesInfo = new PenaltiesInfo();
        if (refundStatus == RefundStatusEnum.REFUNDABLE) {
            penaltiesInfo.setRefundableBeforeDeparture(true);
            return penaltiesInfo;
        } else if (refundStatus == RefundStatusEnum.UNREFUNDABLE) {
            penaltiesInfo.setRefundableBeforeDeparture(false);
            return penaltiesInfo;
        } else {
            return null;
        }
    }

    /**
     * Заменяет Ё/ё на Е/е и Ъ/ъ на Ь/ь, остальные символы, кроме латинских и кириллических букв, отбрасывает.
     */
    public static String fixNameForPNR(String str) {
        // Blank input gives an empty string, never null.
        if (TextUtil.isBlank(str)) {
            return "";
        } else {
            StringBuilder result = new StringBuilder(str.length());
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                // The replacement checks come before the range test, so a replaced letter is
                // appended only once, in its replaced form.
                if (ch == '\u0401') {
                    result.append('\u0415');
                } else if (ch == '\u0451') {
                    result.append('\u0435');
                } else if (ch == '\u042a') {
                    result.append('\u042c');
                } else if (ch == '\u044a') {
                    result.append('\u044c');
                } else if (
                        (ch >= 'A' && ch <= 'Z')
                                || (ch >= 'a' && ch <= 'z')
                                || (ch >= '\u0410' && ch <= '\u0451')
                ) {
                    result.append(ch);
                }
            }
            return result.toString();
        }
    }

    public static String getMixOrderId(Reservation reservation) {
        // Reads the Mixvel mix-order locator stored on the reservation, which is kept separate
        // from the order id read below.
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.MIXVEL_MIX_ORDER_ID);
    }

    public static String getOrderId(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.MIXVEL_ORDER_ID);
    }

}
