package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.CardGdsCommission;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightMultiTicketItem;
import com.evtavan.xtrip.common.gds.model.FlightPassengerTypeData;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.ExpiryWarningTime;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TimeLimitType;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Reading a flight of a GDS: its segments and legs, fares and taxes per passenger type, the
 * contract relations and commissions the rules gave it, its time limit, titles for the traces.
 */
public final class FlightHelper {

    private FlightHelper() {
    }

    // ---------------------------------------------------------------- segments and legs

    /**
     * The segments of all segment tariffs, in order.
     */
    public static List<FlightSegment> getSegments(Flight flight) {
        return getFlightSegmentsStream(flight).collect(Collectors.toList());
    }

    public static List<FlightSegment> getFlightSegmentsList(Flight flight) {
        return getSegments(flight);
    }

    public static Stream<FlightSegment> getFlightSegmentsStream(Flight flight) {
        // The segments come tariff by tariff in list order, then in each tariff's own order.
        // First, last, legs and the titles all depend on this order.
        return flight.getSegmentTariffs().stream().flatMap(tariff -> tariff.getSegments().stream());
    }

    public static FlightSegment getFirstSegment(Flight flight) {
        return getFlightSegmentsStream(flight).findFirst().orElse(null);
    }

    public static Date getFirstDepartureTime(Flight flight) {
        FlightSegment segment = getFirstSegment(flight);
        return segment == null ? null : segment.getDateBegin();
    }

    public static Date getLastArrivalTime(Flight flight) {
        List<FlightSegment> segments = getSegments(flight);
        // This is the last segment in order, not the one with the latest date.
        return segments.isEmpty() ? null : segments.get(segments.size() - 1).getDateEnd();
    }

    public static FlightSegment findSegmentByUid(Flight flight, String uid) {
        // Objects.equals lets a null uid match a segment that has no uid.
        return getFlightSegmentsStream(flight).filter(segment -> Objects.equals(uid, segment.getUid())).findFirst().orElse(null);
    }

    public static FlightSegment findSegmentByGdsId(Flight flight, String gdsId) {
        return getFlightSegmentsStream(flight).filter(segment -> Objects.equals(gdsId, segment.getGdsId())).findFirst().orElse(null);
    }

    /**
     * The legs of the flight: a leg begins at each starting segment (and at the first one).
     */
    public static List<List<FlightSegment>> getFlightLegs(Flight flight) {
        List<List<FlightSegment>> result = new ArrayList<>();
        for (FlightSegment segment : getSegments(flight)) {
            // The first segment always opens a leg, even when it is not flagged as starting. A
            // flight without segments gives an empty list.
            if (result.isEmpty() || segment.isStarting()) {
                result.add(new ArrayList<>());
            }
            result.get(result.size() - 1).add(segment);
        }
        return result;
    }

    /**
     * The point the flight goes to: the arrival of the first leg when there are several (the
     * turnaround of a round trip), else the last arrival.
     */
    public static DictionaryReference<GeoLocation> getFinalDestinationLocationRef(Flight flight) {
        List<List<FlightSegment>> legs = getFlightLegs(flight);
        if (legs.isEmpty()) {
            return null;
        }
        // With one leg this is the flight's last arrival. For MOW-LED then LED-MOW it is LED.
        List<FlightSegment> leg = legs.get(0);
        // Every leg holds at least one segment, because a leg is only created right before a
        // segment is added to it.
        return leg.get(leg.size() - 1).getLocationEnd();
    }

    public static FareInfo getFareInfo(FlightSegment segment, DictionaryReference<PassengerType> passengerType) {
        // The first fare info of the passenger type wins. A null type matches an info that has no
        // type.
        return segment.getFareInfos().stream().filter(info -> Objects.equals(passengerType, info.getPassengerType())).findFirst().orElse(null);
    }

    /**
     * Minutes from departure to arrival of the segment in the time zones of its points; the
     * difference of the wall times where a zone is not known.
     */
    public static int getSegmentDurationInMinutes(FlightSegment segment) {
        // When that gives no value, the fallback is the difference of the two dates, truncated to
        // whole minutes. For example, 2 h 30 min 40 s gives 150.
        Integer result = GdsDictHelper.getTravelDuration(segment.getLocationBegin(), segment.getLocationEnd(), segment.getDateBegin(), segment.getDateEnd());
        if (result == null && segment.getDateBegin() != null && segment.getDateEnd() != null) {
            result = (int) TimeUnit.MILLISECONDS.toMinutes(segment.getDateEnd().getTime() - segment.getDateBegin().getTime());
        }
        // The result is 0, not null, when neither way gives a value.
        return result == null ? 0 : result;
    }

    public static ClassOfService getClassOfService(FlightSegment segment) {
        return segment.getServiceClass() != null ? segment.getServiceClass()
                : findClassOfService(segment.getAirline(), segment.getOperatingAirline(), segment.getBookingClass(), false);
    }

    /**
     * The class of service of the booking class by the class of service codes of the airline, else
     * of the operating airline, else by the letter of the booking class.
     */
    public static ClassOfService findClassOfService(DictionaryReference<Airline> airline, DictionaryReference<Airline> operatingAirline, String bookingClass,
            boolean international) {
        // A blank booking class gives null before any airline is looked up.
        if (bookingClass == null || bookingClass.trim().isEmpty()) {
            return null;
        }
        // The marketing airline's codes are tried before the operating airline's, and the first
        // code found wins.
        for (DictionaryReference<Airline> item : new DictionaryReference[]{airline, operatingAirline}) {
            if (item != null) {
                List<ClassOfServiceCode> codes = DictHelper.findClassOfServiceCodes(item, null, bookingClass, null);
                if (!codes.isEmpty()) {
                    return codes.get(0).getClassOfService();
                }
            }
        }
        // Only the first letter counts, after trimming and upper-casing. Any letter not listed,
        // including Y, falls to economy.
        switch (bookingClass.trim().toUpperCase(Locale.ROOT).charAt(0)) {
            case 'F':
            case 'A':
            case 'P':
                return ClassOfService.FIRST;
            case 'R':
                return ClassOfService.PREMIUM_FIRST;
            case 'J':
            case 'C':
            case 'D':
            case 'I':
            case 'Z':
                return ClassOfService.BUSINESS;
            case 'W':
            case 'E':
                return ClassOfService.PREMIUM;
            default:
                return ClassOfService.ECONOMY;
        }
    }

    // ---------------------------------------------------------------- fares, taxes, passenger types

    /**
     * The passenger types of the flight's fares, then those of its seats.
     */
    public static Collection<DictionaryReference<PassengerType>> collectPts(Flight flight) {
        Set<DictionaryReference<PassengerType>> result = new LinkedHashSet<>();
        // The LinkedHashSet keeps first-seen order, fares before seats, and drops duplicates. A
        // null passenger type is removed afterwards.
        flight.getFares().forEach(fare -> result.add(fare.getPassengerType()));
        flight.getSeats().forEach(seat -> result.add(seat.getPassengerType()));
        result.remove(null);
        return result;
    }

    /**
     * Sum of the equivalent amounts of the passenger type's fares; zero when none.
     */
    public static BigDecimal getEquivalentFare(Flight flight, DictionaryReference<PassengerType> passengerType) {
        // Fares without an equivalent amount are skipped rather than failing the sum.
        return flight.getFares().stream().filter(fare -> Objects.equals(passengerType, fare.getPassengerType()))
                .map(FlightFare::getEquivalentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public static BigDecimal getEquivalentTaxSum(Flight flight, DictionaryReference<PassengerType> passengerType) {
        return flight.getTaxes().stream().filter(tax -> Objects.equals(passengerType, tax.getPassengerType()))
                .map(FlightTax::getEquivalentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public static List<SimpleTax> buildSimpleTaxes(Flight flight, DictionaryReference<PassengerType> passengerType) {
        List<SimpleTax> result = new ArrayList<>();
        for (FlightTax tax : flight.getTaxes()) {
            if (Objects.equals(passengerType, tax.getPassengerType())) {
                SimpleTax item = new SimpleTax();
                item.setCode(tax.getCode());
                // The amount may be null when the tax has no equivalent amount.
                item.setAmount(tax.getEquivalentAmount());
                result.add(item);
            }
        }
        return result;
    }

    public static Optional<FlightPassengerTypeData> getPassengerTypeData(Flight flight, DictionaryReference<PassengerType> passengerType) {
        return Optional.ofNullable(flight.getPassengerTypesData().get(passengerType));
    }

    /**
     * Whether a fare of a segment is of a brand.
     */
    public static boolean isFlightAnyBranded(Flight flight) {
        return getFlightSegmentsStream(flight).flatMap(segment -> segment.getFareInfos().stream()).anyMatch(FlightHelper::isBranded);
    }

    /**
     * Whether the flight has fares and all of them are of a brand.
     */
    public static boolean isFlightAllBranded(Flight flight) {
        List<FareInfo> infos = getFlightSegmentsStream(flight).flatMap(segment -> segment.getFareInfos().stream()).collect(Collectors.toList());
        // The empty check is needed because allMatch on no fares is true. A flight without fare
        // infos is not all branded.
        return !infos.isEmpty() && infos.stream().allMatch(FlightHelper::isBranded);
    }

    private static boolean isBranded(FareInfo info) {
        FareDetails details = info.getFareDetails();
        // Either a non-empty brand name or a brand id in the pricing parameters marks the fare as
        // branded.
        return details != null && ((details.getBrandName() != null && !details.getBrandName().isEmpty())
                || (details.getPricingParameters() != null && details.getPricingParameters().getBrandId() != null));
    }

    // ---------------------------------------------------------------- contract relations

    /**
     * The contract relation of the type of the passenger type; null when none.
     */
    public static GdsContractRelationData getContractRelation(Flight flight, ContractType type, DictionaryReference<PassengerType> passengerType) {
        List<GdsContractRelationData> relations = flight.getContractRelations().get(passengerType);
        if (relations == null) {
            return null;
        }
        // The first relation whose description maps to the type wins, so the list order decides
        // between several.
        return relations.stream().filter(relation -> type == GeneralProductHelper.getContractType(relation.getDescription())).findFirst().orElse(null);
    }

    /**
     * The contract relation of the type of each passenger type having one.
     */
    public static Map<DictionaryReference<PassengerType>, GdsContractRelationData> getContractRelations(Flight flight, ContractType type) {
        Map<DictionaryReference<PassengerType>, GdsContractRelationData> result = new LinkedHashMap<>();
        // The result follows the key order of the flight's map.
        for (DictionaryReference<PassengerType> passengerType : flight.getContractRelations().keySet()) {
            GdsContractRelationData relation = getContractRelation(flight, type, passengerType);
            if (relation != null) {
                result.put(passengerType, relation);
            }
        }
        return result;
    }

    /**
     * The commissions of the contract relations of the type, of all passenger types.
     */
    public static Collection<GdsCommission> getGdsCommissions(Flight flight, ContractType type) {
        return getContractRelations(flight, type).values().stream().flatMap(relation -> relation.getCommissions().stream()).collect(Collectors.toList());
    }

    public static Collection<GdsCommission> getGdsCommissions(Flight flight, ContractType type, DictionaryReference<PassengerType> passengerType) {
        GdsContractRelationData relation = getContractRelation(flight, type, passengerType);
        // The result is a new list, so the caller can change it without touching the relation.
        return relation == null ? new ArrayList<>() : new ArrayList<>(relation.getCommissions());
    }

    /**
     * The fees (service and payment fees) of the contract relations of the type, of all passenger
     * types.
     */
    public static Collection<GdsCommission> getFees(Flight flight, ContractType type) {
        return GeneralProductHelper.filterCommissions(getGdsCommissions(flight, type), GeneralProductHelper.feePropertyTypes, null, null);
    }

    public static Collection<GdsCommission> getFees(Flight flight, ContractType type, DictionaryReference<PassengerType> passengerType) {
        return getFees(flight, type, passengerType, true);
    }

    /**
     * The service fees of the contract relation of the type of the passenger type, with the payment
     * fees if asked.
     */
    public static Collection<GdsCommission> getFees(Flight flight, ContractType type, DictionaryReference<PassengerType> passengerType,
            boolean withPaymentFees) {
        // Without payment fees only the service fee property types are kept.
        return GeneralProductHelper.filterCommissions(getGdsCommissions(flight, type, passengerType),
                withPaymentFees ? GeneralProductHelper.feePropertyTypes : GeneralProductHelper.serviceFeePropertyTypes, null, null);
    }

    /**
     * Copies of the fees of the contract relations of the type, each with its passenger type.
     */
    public static Collection<CardGdsCommission> getCardFees(Flight flight, ContractType type) {
        return getCardCommissions(flight, type, GeneralProductHelper.feePropertyTypes);
    }

    /**
     * Copies of the commissions of the property types of the contract relations of the type, each
     * with its passenger type.
     */
    public static Collection<CardGdsCommission> getCardCommissions(Flight flight, ContractType type, Set<Class<? extends BaseCommissionProperties>> propertyTypes) {
        List<CardGdsCommission> result = new ArrayList<>();
        for (Map.Entry<DictionaryReference<PassengerType>, GdsContractRelationData> entry : getContractRelations(flight, type).entrySet()) {
            for (GdsCommission commission : GeneralProductHelper.filterCommissions(entry.getValue().getCommissions(), propertyTypes, null, null)) {
                CardGdsCommission card = new CardGdsCommission();
                // The copy keeps the source link, so getContractType on the card still reaches the
                // commission it came from.
                copy(commission, card);
                card.setPassengerType(entry.getKey());
                result.add(card);
            }
        }
        return result;
    }

    /**
     * The contract type the commission comes from: that of the commission it was passed on from,
     * else its own.
     */
    public static ContractType getContractType(GdsCommission commission) {
        GdsCommission source = commission;
        // The source chain must end; a commission that is its own source would never return. A
        // commission without a source gives its own contract type.
        while (source.getSource() != null) {
            source = source.getSource();
        }
        return source.getContractType();
    }

    /**
     * A commission of a flight's contract relation made from a commission the contract rules gave
     * for the passenger type.
     */
    public static GdsCommission buildGdsCommission(Commission commission, DictionaryReference<PassengerType> passengerType) {
        // No source is set here, so getContractType on the result gives the contract type copied
        // below.
        CardGdsCommission result = new CardGdsCommission();
        result.setCommissionProperties(commission.getCommissionProperties());
        result.setTransferred(commission.isTransferred());
        result.setVatRate(commission.getVatRate());
        result.setAmount(commission.getAmount());
        result.setRate(commission.getRate());
        result.setEquivalentAmount(commission.getEquivalentAmount());
        result.setBonus(commission.getBonus());
        result.setBspCommission(commission.getBspCommission());
        result.setContractType(commission.getContractType());
        result.setContractEquivalentAmount(commission.getContractEquivalentAmount());
        result.setPassengerType(passengerType);
        return result;
    }

    /**
     * The commissions (not fees) of the vendor contract of the passenger type as one: the sum of
     * their equivalent amounts and of their rates.
     */
    public static Commission getTotalVendorCommission(Flight flight, DictionaryReference<PassengerType> passengerType) {
        Collection<GdsCommission> commissions = GeneralProductHelper.filterCommissions(getGdsCommissions(flight, ContractType.VENDOR, passengerType),
                GeneralProductHelper.commissionPropertyTypes, null, null);
        Commission result = new Commission();
        result.setContractType(ContractType.VENDOR);
        result.setEquivalentAmount(GeneralProductHelper.calculateCommissionsEquivalentValue(commissions));
        result.setRate(GeneralProductHelper.calculateCommissionsRateAsDouble(commissions, true));
        return result;
    }

    /**
     * The commissions (not fees) of the contracts of the type for all the seats: the commissions of
     * each passenger type times its count of seats.
     */
    public static BigDecimal getCommissionAmount(Flight flight, ContractType type, Map<DictionaryReference<PassengerType>, Integer> seats) {
        BigDecimal result = BigDecimal.ZERO;
        for (Map.Entry<DictionaryReference<PassengerType>, Integer> entry : seats.entrySet()) {
            BigDecimal value = GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                    getGdsCommissions(flight, type, entry.getKey()), GeneralProductHelper.commissionPropertyTypes, null, null));
            // A passenger type with no count or no commission value adds nothing.
            if (value != null && entry.getValue() != null) {
                result = result.add(value.multiply(BigDecimal.valueOf(entry.getValue())));
            }
        }
        return result;
    }

    /**
     * The fare of the client contract relation of the passenger type.
     */
    public static BigDecimal getEquivalentFareOfClientRelation(Flight flight, DictionaryReference<PassengerType> passengerType) {
        GdsContractRelationData relation = getContractRelation(flight, ContractType.CLIENT, passengerType);
        return relation == null ? null : relation.getServiceData().getDetalization().getFare();
    }

    /**
     * The price of all the seats of the flight under the contracts of the type: the total price of
     * each passenger type's relation (its fares and taxes where it has none) times its seats.
     */
    public static BigDecimal calcTotalPrice(Flight flight, ContractType type) {
        BigDecimal result = BigDecimal.ZERO;
        for (DictionaryReference<PassengerType> passengerType : collectPts(flight)) {
            GdsContractRelationData relation = getContractRelation(flight, type, passengerType);
            // The relation's total price wins. Without one, the price is the fares plus the taxes
            // of the type.
            BigDecimal price = relation != null && relation.getServiceData().getTotalPrice() != null ? relation.getServiceData().getTotalPrice()
                    : getEquivalentFare(flight, passengerType).add(getEquivalentTaxSum(flight, passengerType));
            int count = flight.getSeats().stream().filter(seat -> Objects.equals(passengerType, seat.getPassengerType()))
                    .mapToInt(SeatPreferences::getCount).sum();
            // A type with no seats counts once. For example, ADT at 100 with 2 seats plus CHD at
            // 60 with no seats gives 260.
            result = result.add(price.multiply(BigDecimal.valueOf(count == 0 ? 1 : count)));
        }
        return result;
    }

    /**
     * The currency of the contracts of the type; the flight's GDS currency, else the equivalent
     * currency, where no relation has one.
     */
    public static String getCurrency(Flight flight, ContractType type) {
        // The first relation with a currency wins, in map order. The orElse argument is evaluated
        // even when a relation has a currency.
        return getContractRelations(flight, type).values().stream().filter(relation -> relation.getGeneralData().getCurrency() != null)
                .map(relation -> relation.getGeneralData().getCurrency().getCode()).findFirst()
                .orElse(flight.getGdsCurrencyCode() != null ? flight.getGdsCurrencyCode() : DictHelper.getEquivCurrency());
    }

    /**
     * Adds the contract relations of the part (one ticket of the flight) to those of the result:
     * copies of the relations of a passenger type the result has none of, else to each relation in
     * order its fare and prices, taxes and commissions.
     */
    public static void mergeContractRelations(Flight result, Flight part) throws Exception {
        for (Map.Entry<DictionaryReference<PassengerType>, List<GdsContractRelationData>> entry : part.getContractRelations().entrySet()) {
            List<GdsContractRelationData> target = result.getContractRelations().get(entry.getKey());
            if (target == null) {
                // The relations are cloned, so the result and the part share none.
                result.getContractRelations().put(entry.getKey(), XCloneHelper.cloneList(new ArrayList<>(entry.getValue())));
                continue;
            }
            // Relations are paired by position. Extra relations of the part are appended as
            // clones, and extra relations of the result stay as they are.
            for (int i = 0; i < entry.getValue().size(); i++) {
                GdsContractRelationData source = entry.getValue().get(i);
                if (i >= target.size()) {
                    target.add(XCloneHelper.clone(source));
                    continue;
                }
                GdsContractRelationData relation = target.get(i);
                relation.getServiceData().getDetalization().setFare(add(relation.getServiceData().getDetalization().getFare(),
                        source.getServiceData().getDetalization().getFare()));
                relation.getServiceData().setTotalPrice(add(relation.getServiceData().getTotalPrice(), source.getServiceData().getTotalPrice()));
                relation.getServiceData().setPaymentPrice(add(relation.getServiceData().getPaymentPrice(), source.getServiceData().getPaymentPrice()));
                // Taxes and commissions are appended, not combined by code, so the same tax code
                // can appear once per ticket.
                relation.getServiceData().getDetalization().getTaxes().addAll(XCloneHelper.cloneList(new ArrayList<>(source.getServiceData().getDetalization().getTaxes())));
                relation.getCommissions().addAll(XCloneHelper.cloneList(new ArrayList<>(source.getCommissions())));
            }
        }
    }

    private static BigDecimal add(BigDecimal first, BigDecimal second) {
        // A null side is ignored: null and 5 give 5, and null and null give null.
        return first == null ? second : second == null ? first : first.add(second);
    }

    private static void copy(GdsCommission source, GdsCommission target) {
        target.setCommissionProperties(source.getCommissionProperties());
        target.setTransferred(source.isTransferred());
        target.setVatRate(source.getVatRate());
        target.setAmount(source.getAmount());
        target.setRate(source.getRate());
        target.setEquivalentAmount(source.getEquivalentAmount());
        target.setBonus(source.getBonus());
        target.setBspCommission(source.getBspCommission());
        target.setContractType(source.getContractType());
        target.setContractEquivalentAmount(source.getContractEquivalentAmount());
        target.setSource(source.getSource());
    }

    // ---------------------------------------------------------------- multi-ticket

    /**
     * Splits the flight into tickets by the key of its segment tariffs: each ticket takes its
     * tariffs, their fares and taxes, the ancillary fees of its segments and the carrier of its
     * first tariff. A flight of one ticket gets no breakdown.
     */
    public static <K> void fillMultiTicketBreakdown(Flight flight, Function<FlightSegmentTariff, K> ticketKey,
            Function<FlightSegmentTariff, DictionaryReference<Airline>> carrier) {
        // Clearing first keeps a rerun from adding duplicate items. A one-ticket flight ends with
        // an empty breakdown.
        flight.getMultiTicketBreakdown().clear();
        Map<K, List<FlightSegmentTariff>> tickets = new LinkedHashMap<>();
        for (FlightSegmentTariff tariff : flight.getSegmentTariffs()) {
            // Tickets keep the order in which each key first appears. Tariffs of the same key need
            // not be adjacent.
            tickets.computeIfAbsent(ticketKey.apply(tariff), key -> new ArrayList<>()).add(tariff);
        }
        if (tickets.size() < 2) {
            return;
        }
        List<FlightSegment> segments = getSegments(flight);
        for (List<FlightSegmentTariff> tariffs : tickets.values()) {
            FlightMultiTicketItem item = new FlightMultiTicketItem();
            item.setCarrier(carrier.apply(tariffs.get(0)));
            item.getSegmentTariffs().addAll(tariffs);
            // Fares and taxes are matched to the ticket by their tariff via equals. One whose
            // tariff is in no ticket lands in none.
            flight.getFares().stream().filter(fare -> tariffs.contains(fare.getSegmentTariff())).forEach(item.getFares()::add);
            flight.getTaxes().stream().filter(tax -> tariffs.contains(tax.getSegmentTariff())).forEach(item.getTaxes()::add);
            flight.getMultiTicketBreakdown().add(item);
        }
        for (AncillaryFee fee : flight.getAncillaryFees()) {
            // The first segment number is used as a zero-based index into all the flight's
            // segments. For example, [2] means the third segment. A fee without numbers goes by
            // the first segment.
            int index = fee.getSegmentNumbers().isEmpty() ? 0 : fee.getSegmentNumbers().get(0);
            // An index past the segments, or a segment in no tariff, gives null. The fee then goes
            // to the first ticket.
            FlightSegmentTariff tariff = index < segments.size() ? findTariff(flight, segments.get(index)) : null;
            // Each fee is added to one ticket only, the first that holds the tariff.
            flight.getMultiTicketBreakdown().stream().filter(item -> tariff == null || item.getSegmentTariffs().contains(tariff)).findFirst()
                    .ifPresent(item -> item.getAncillaryFees().add(fee));
        }
    }

    private static FlightSegmentTariff findTariff(Flight flight, FlightSegment segment) {
        return flight.getSegmentTariffs().stream().filter(tariff -> tariff.getSegments().contains(segment)).findFirst().orElse(null);
    }

    /**
     * A copy of the flight's itinerary with a new uid, without its prices: no fares, taxes, fees,
     * fare infos of the segments, contract relations nor tickets.
     */
    public static Flight cloneFlightItin(Flight flight) {
        // The clone is taken before clearing, so the given flight keeps its prices. The new uid
        // keeps the copy apart from the original.
        Flight result = XCloneHelper.clone(flight);
        result.setUid(UUID.randomUUID().toString());
        result.getFares().clear();
        result.getTaxes().clear();
        result.getAncillaryFees().clear();
        result.getContractRelations().clear();
        result.getPenaltiesInfos().clear();
        result.getPrivateFare().clear();
        result.getMultiTicketBreakdown().clear();
        result.getObFeesInfos().clear();
        getFlightSegmentsStream(result).forEach(segment -> segment.getFareInfos().clear());
        return result;
    }

    // ---------------------------------------------------------------- time limit

    /**
     * The time limit of a reservation: the given minutes after its date, but not after the time
     * limit of the fare nor after the departure (the wall time at the departure point).
     */
    public static Date calculateTimeLimit(TimeLimitType type, int minutes, Date pqTimeLimit, DictionaryReference<GeoLocation> departureLocation,
            Date departureDate, Date reservationDate) {
        List<Date> limits = new ArrayList<>();
        // Zero or negative minutes, or no reservation date, add no limit from the reservation.
        if (minutes > 0 && reservationDate != null) {
            limits.add(calculateDate(reservationDate, minutes, true));
        }
        if (pqTimeLimit != null) {
            limits.add(pqTimeLimit);
        }
        // When the departure cannot be placed in a zone, the departure gives no cap.
        ZonedDateTime departure = DictHelper.getZonedDateTime(departureDate, departureLocation, false);
        if (departure != null) {
            limits.add(Date.from(departure.toInstant()));
        }
        // The earliest candidate wins. For example, reserved at 10:00 with 120 minutes and a fare
        // limit of 11:30 gives 11:30. With no candidates the result is null.
        return limits.stream().min(Date::compareTo).orElse(null);
    }

    public static Date calculateTimeLimit(TimeLimitType type, int minutes, Flight flight) {
        FlightSegment first = getFirstSegment(flight);
        return calculateTimeLimit(type, minutes, flight.getPqTimeLimit(), first == null ? null : first.getLocationBegin(),
                first == null ? null : first.getDateBegin(), new Date());
    }

    /**
     * The date moved by the minutes, forward when after, else back; null when either is missing.
     */
    public static Date calculateDate(Date date, Integer minutes, boolean after) {
        if (date == null || minutes == null) {
            return null;
        }
        // The minutes become a long of milliseconds, so no int minutes value overflows here.
        // Negative minutes move the date the other way.
        long delta = TimeUnit.MINUTES.toMillis(minutes);
        return new Date(after ? date.getTime() + delta : date.getTime() - delta);
    }

    public static ExpiryWarningTime buildExpiryWarningTime(Date date) {
        ExpiryWarningTime result = new ExpiryWarningTime();
        result.setTimeLimitExpiryWarningTime(date);
        return result;
    }

    // ---------------------------------------------------------------- titles

    /**
     * The airline code and flight number of each segment, as SU555 SU556.
     */
    public static String getFlightTitle(Flight flight) {
        return getFlightSegmentsStream(flight).map(FlightHelper::getFlightNumber).collect(Collectors.joining(" "));
    }

    public static String buildFlightNumbersString(Flight flight) {
        return getFlightSegmentsStream(flight).map(FlightHelper::getFlightNumber).collect(Collectors.joining("-"));
    }

    public static String toIdentifiableString(Flight flight) {
        // A null flight gives null rather than a string.
        return flight == null ? null : String.format("%s [%s]", flight.getUid(), toIdentifiableString(getSegments(flight)));
    }

    /**
     * Each segment as its flight number, points and departure.
     */
    public static String toIdentifiableString(List<FlightSegment> segments) {
        return segments.stream().map(segment -> String.format("%s %s-%s %s", getFlightNumber(segment), code(segment.getLocationBegin()),
                code(segment.getLocationEnd()), segment.getDateBegin())).collect(Collectors.joining(", "));
    }

    public static String toString(Flight flight) {
        return toIdentifiableString(flight);
    }

    private static String getFlightNumber(FlightSegment segment) {
        // A missing airline or flight number contributes an empty string, so only the number or
        // only the code is shown.
        return (segment.getAirline() == null ? "" : segment.getAirline().getCode()) + (segment.getFlightNumber() == null ? "" : segment.getFlightNumber());
    }

    private static String code(DictionaryReference<?> ref) {
        return ref == null ? "" : ref.getCode();
    }
}
