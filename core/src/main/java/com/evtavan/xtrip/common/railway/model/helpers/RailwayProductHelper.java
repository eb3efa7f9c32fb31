/*
 * Static helpers over RailwayProduct tickets, some of whose package-private parts the MCO helpers
 * share. Contract relations are filled in lazily: getContractRelations adds default relations to a
 * ticket that has none. Every client, vendor and subagency lookup by product goes through it, so a
 * first lookup can change the ticket. Forms of payment are read from the relation found, and
 * contractors live in the product's sales chain. Route, transportation type and VAT rest on the
 * stations' countries in the dictionary cache, and each fare sum starts from null, so an empty
 * list gives null rather than zero.
 */
package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * Contract relations, forms of payment, contractors, fares and route of railway tickets.
 */
public final class RailwayProductHelper {

    private RailwayProductHelper() {
    }

    // ---------------------------------------------------------------- contract relations

    /**
     * The contract relations of the ticket; a ticket that has none yet gets one of each of the
     * predefined relations by which its supplier sells to the agency and the agency to the client.
     */
    public static List<RailwayProductContractRelationData> getContractRelations(RailwayProduct product) {
        // Defaults are added only to an empty list; once any relation exists, missing types are
        // not filled in.
        if (product.getContractRelations().isEmpty()) {
            for (PredefinedContractRelationType type : DEFAULT_RELATION_TYPES) {
                // Each predefined type is looked up by its index property; a type with no stored
                // description is skipped.
                EntityReference<ContractRelationDescription> description = EntityStorage.get().findReference(ContractRelationDescriptionIndex.class,
                        ContractRelationDescriptionIndex.Property.predefinedType.name(), type);
                // A description is skipped when a relation of the same contract type is already
                // present, so at most one default is added per contract type.
                if (description != null && product.getContractRelations().stream()
                        .noneMatch(item -> GeneralProductHelper.getContractType(item.getDescription()) == GeneralProductHelper.getContractType(description))) {
                    RailwayProductContractRelationData relation = new RailwayProductContractRelationData();
                    relation.setDescription(description);
                    product.getContractRelations().add(relation);
                }
            }
        }
        // The live list, which may still be empty when no predefined description is stored.
        return product.getContractRelations();
    }

    /**
     * Walked in order, so relations are added supplier-to-agency first, then agency-to-client,
     * then subagency-to-client.
     */
    private static final List<PredefinedContractRelationType> DEFAULT_RELATION_TYPES = java.util.Arrays.asList(
            PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractRelationType.AGENCY_TO_CLIENT, PredefinedContractRelationType.SUBAGENCY_TO_CLIENT);

    /**
     * The contract relation of the given type: for SUBAGENCY the last one of the chain, the one
     * nearest to the client.
     */
    public static RailwayProductContractRelationData getContractRelation(List<RailwayProductContractRelationData> relations, ContractType type) {
        // For CLIENT and VENDOR the first match ends the loop; for SUBAGENCY it goes on, so with
        // [SUBAGENCY a, CLIENT, SUBAGENCY b] the result is b.
        RailwayProductContractRelationData result = null;
        for (RailwayProductContractRelationData item : relations) {
            if (GeneralProductHelper.getContractType(item.getDescription()) == type) {
                result = item;
                if (type != ContractType.SUBAGENCY) {
                    break;
                }
            }
        }
        // Null when no relation has the type.
        return result;
    }

    public static RailwayProductContractRelationData getClientContractRelation(RailwayProduct product) {
        // Goes through getContractRelations, so reading the client relation of a ticket with no
        // relations adds the defaults first.
        return getContractRelation(getContractRelations(product), ContractType.CLIENT);
    }

    public static RailwayProductContractRelationData getVendorContractRelation(RailwayProduct product) {
        return getContractRelation(getContractRelations(product), ContractType.VENDOR);
    }

    /**
     * The subagency relation; with create a missing one is added to the product.
     */
    public static RailwayProductContractRelationData getSubagentContractRelation(RailwayProduct product, boolean create) {
        return getSubagentContractRelation(getContractRelations(product), create);
    }

    /**
     * Package-private so the Crimea MCO helper can run it on its own list, without the defaults
     * step.
     */
    static RailwayProductContractRelationData getSubagentContractRelation(List<RailwayProductContractRelationData> relations, boolean create) {
        RailwayProductContractRelationData result = getContractRelation(relations, ContractType.SUBAGENCY);
        if (result == null && create) {
            result = new RailwayProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            // Appended at the end, so getContractRelation, which takes the last SUBAGENCY, returns
            // it next time.
            relations.add(result);
        }
        return result;
    }

    public static RailwayProductContractRelationData findContractRelation(Collection<RailwayProductContractRelationData> relations,
            EntityReference<ContractRelationDescription> description) {
        // Matches by description rather than by contract type.
        return GeneralProductHelper.findContractRelation(relations, description);
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(RailwayProduct product, ContractType type) {
        return unmodifiableCommissions(getContractRelation(getContractRelations(product), type));
    }

    static List<GeneralProductCommission> unmodifiableCommissions(RailwayProductContractRelationData relation) {
        // A read-only view; a missing relation gives an empty list, never null.
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getCommissions());
    }

    // ---------------------------------------------------------------- forms of payment

    public static List<RailwayProductFop> getClientFops(RailwayProduct product) {
        return fops(getClientContractRelation(product));
    }

    public static List<RailwayProductFop> getVendorFops(RailwayProduct product) {
        return fops(getVendorContractRelation(product));
    }

    public static List<RailwayProductFop> getSubagentFops(RailwayProduct product, boolean create) {
        return fops(getSubagentContractRelation(product, create));
    }

    static List<RailwayProductFop> fops(RailwayProductContractRelationData relation) {
        // With a relation the live list is returned and edits stick; without one a new empty list
        // is returned and edits to it are lost.
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static CardVendor getCreditCardVendor(List<RailwayProductFop> fops) {
        return GeneralProductHelper.getCreditCardVendor(fops);
    }

    public static FopType getFopType(RailwayProductFop fop) {
        return GeneralProductHelper.getFopType(fop);
    }

    public static boolean isServiceFop(RailwayProductFop fop) {
        return GeneralProductHelper.isServiceFop(fop);
    }

    /**
     * The category of the form of payment as the desktop client shows it: the product itself, a
     * discount or a fee.
     */
    public static ProductFopCategory getProductFopCategory(RailwayProductFop fop) {
        FopType type = getFopType(fop);
        // Any other FopType, and a null one, maps to SERVICE_FEE.
        return type == FopType.PRODUCT ? ProductFopCategory.PRODUCT : type == FopType.DISCOUNT ? ProductFopCategory.DISCOUNT
                : ProductFopCategory.SERVICE_FEE;
    }

    /**
     * The form of payment as a general one: its amount becomes the equivalent amount.
     */
    public static GeneralProductFop toGeneralProductFop(RailwayProductFop fop) {
        GeneralProductFop item = new GeneralProductFop();
        item.setUid(fop.getUid());
        item.setAgent(fop.getAgent());
        item.setCard(fop.getCard());
        // The value is taken from the fop's amount; a null amount gives a null equivalent amount.
        item.setEquivalentAmount(fop.getAmount() != null ? fop.getAmount().getValue() : null);
        item.setOperationDate(fop.getOperationDate());
        item.setPassengerStatus(fop.getPassengerStatus());
        item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        item.setType(fop.getType());
        item.setPayer(fop.getPayer());
        item.setRefused(fop.isRefused());
        // Commissions go into the new fop's own list, but the commission objects are shared with
        // the source fop.
        item.getCommissions().addAll(fop.getCommissions());
        return item;
    }

    /**
     * Drops the forms of payment of the product itself where the product takes no fare forms of
     * payment, as the product handler does for every product.
     */
    public static void updateFops(BaseProduct product) {
        // The handler is chosen for the product, so the rule applied is that of the product's own
        // handler.
        GeneralProductHelper.getHandler(product).updateProductFops(product);
    }

    // ---------------------------------------------------------------- contractors

    public static EntityReference<Organization> getSupplier(BaseProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static EntityReference<Organization> getAgency(BaseProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static EntityReference<Organization> getSubagency(BaseProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    /**
     * Sets the supplier in the sales chain of the product, made where the product has none yet.
     */
    public static void setSupplier(BaseProduct product, EntityReference<Organization> value) {
        // salesChained runs first, so the handler always finds a sales chain to write into.
        GeneralProductHelper.getHandler(salesChained(product)).setSupplier(product, value);
    }

    public static void setAgency(BaseProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.getHandler(salesChained(product)).setAgency(product, value);
    }

    public static void setSubagency(BaseProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.getHandler(salesChained(product)).setSubagency(product, value);
    }

    private static BaseProduct salesChained(BaseProduct product) {
        // Only a missing chain is made; an existing one is kept with its other parties.
        if (product.getSalesChain() == null) {
            product.setSalesChain(new SalesChain());
        }
        return product;
    }

    // ---------------------------------------------------------------- travellers

    public static List<String> getTravellersNames(RailwayProduct product) {
        return names(product.getPassengers());
    }

    static List<String> names(List<Traveller> travellers) {
        // Null and blank names are dropped, so the list can be shorter than the passengers.
        return travellers.stream().map(Traveller::getName).filter(TextUtil::nonBlank).collect(Collectors.toList());
    }

    public static List<DictionaryReference<PassengerType>> getPassengerTypes(RailwayProduct product) {
        // Travellers that share a type give it once; entries without a type are dropped.
        return product.getPassengerTypes().stream().map(PassengerTypeReference::getPassengerType).filter(Objects::nonNull)
                .distinct().collect(Collectors.toList());
    }

    public static DictionaryReference<PassengerType> getPassengerType(RailwayProduct product, Traveller traveller) {
        for (PassengerTypeReference item : product.getPassengerTypes()) {
            // Matches by equals; the first entry for the traveller wins, and null means none is
            // set.
            if (Objects.equals(item.getTraveller(), traveller)) {
                return item.getPassengerType();
            }
        }
        return null;
    }

    /**
     * Sets the passenger type of the traveller, replacing the one it had.
     */
    public static void setPassengerType(RailwayProduct product, Traveller traveller, DictionaryReference<PassengerType> passengerType) {
        // Removing first keeps one entry per traveller; a null passengerType is still stored, and
        // getPassengerTypes later filters it out.
        product.getPassengerTypes().removeIf(item -> Objects.equals(item.getTraveller(), traveller));
        PassengerTypeReference item = new PassengerTypeReference();
        item.setTraveller(traveller);
        item.setPassengerType(passengerType);
        product.getPassengerTypes().add(item);
    }

    // ---------------------------------------------------------------- route

    public static Date getFirstDepartureDate(RailwayProduct product) {
        // The earliest departure over all segments, not that of the first segment; null when no
        // segment has a date.
        return product.getSegments().stream().map(RailwaySegment::getDepartureDate).filter(Objects::nonNull).min(Date::compareTo).orElse(null);
    }

    /**
     * The stations of the route by code, joined by " - ", a gap between segments by " / ".
     */
    public static String getRouteString(RailwayProduct product) {
        return routeString(product.getSegments(), false);
    }

    /**
     * The route as the first departure and the last arrival station.
     */
    public static String getShortRouteString(RailwayProduct product) {
        return routeString(product.getSegments(), true);
    }

    static String routeString(List<RailwaySegment> segments, boolean shortRoute) {
        StringBuilder result = new StringBuilder();
        // The previous segment's arrival code, used to spot gaps in the route.
        String last = null;
        for (RailwaySegment segment : segments) {
            String departure = code(segment.getDepartureStation());
            String arrive = code(segment.getArriveStation());
            // The first segment always writes its departure, in the short form too.
            if (result.length() == 0) {
                result.append(departure);
            } else if (!shortRoute && !Objects.equals(last, departure)) {
                result.append(" / ").append(departure);
            }
            if (!shortRoute) {
                result.append(" - ").append(arrive);
            }
            last = arrive;
        }
        // Short form: the first departure, then the last arrival, so A-B, B-C gives "A - C"; with
        // no segments the result is empty.
        if (shortRoute && last != null) {
            result.append(" - ").append(last);
        }
        return result.toString();
    }

    private static String code(DictionaryReference<RailwayStation> station) {
        // A missing station or code writes an empty string, so the separators still appear.
        return station == null || station.getCode() == null ? "" : station.getCode();
    }

    public static TransportationType getTransportationType(RailwayProduct product) {
        return getTransportationType(product.getSegments());
    }

    /**
     * Domestic when every station of the route lies in one country, international when they lie
     * in several; NONE when no station has a known country.
     */
    public static TransportationType getTransportationType(List<RailwaySegment> segments) {
        Set<String> countries = new HashSet<>();
        for (RailwaySegment segment : segments) {
            // Both ends of each segment are checked.
            for (DictionaryReference<RailwayStation> station : new ArrayList<>(java.util.Arrays.asList(segment.getDepartureStation(), segment.getArriveStation()))) {
                // Without a published dictionary cache, or when the reference does not resolve,
                // the station adds no country.
                RailwayStation item = station == null || !Environment.isPublished(DictionaryCache.class) ? null : DictionaryCache.get().resolveReference(station);
                DictionaryReference<Country> country = item == null ? null : item.getCountry();
                if (country != null) {
                    countries.add(country.getCode());
                }
            }
        }
        // Example: countries {X} give DOMESTIC, {X, Y} give INTERNATIONAL, and none gives NONE.
        return countries.isEmpty() ? TransportationType.NONE : countries.size() == 1 ? TransportationType.DOMESTIC : TransportationType.INTERNATIONAL;
    }

    public static ServiceLocationType getServiceLocationType(RailwayProduct product) {
        // A stored value overrides the one derived from the route; a route of type NONE gives
        // null.
        if (product.getServiceLocationType() != null) {
            return product.getServiceLocationType();
        }
        TransportationType type = getTransportationType(product);
        return type == TransportationType.INTERNATIONAL ? ServiceLocationType.INTERNATIONAL : type == TransportationType.DOMESTIC ? ServiceLocationType.DOMESTIC : null;
    }

    /**
     * The number of seats the ticket holds over its segments.
     */
    public static int getSeatsCount(RailwayProduct product) {
        return product.getSegments().stream().mapToInt(item -> item.getPlaces().size()).sum();
    }

    /**
     * The control numbers (SCN) of the ticket and of its reserved seats.
     */
    public static List<String> getSCNs(RailwayProduct product) {
        List<String> result = new ArrayList<>();
        // The ticket's SCN comes first, then seat SCNs not yet listed, so order is kept and
        // duplicates are dropped.
        if (TextUtil.nonBlank(product.getScn())) {
            result.add(product.getScn());
        }
        for (ReservedSeat item : product.getReservedSeats()) {
            if (TextUtil.nonBlank(item.getScn()) && !result.contains(item.getScn())) {
                result.add(item.getScn());
            }
        }
        return result;
    }

    public static String getTicketSeries(RailwayProduct product) {
        return product.getSystemNumberPrefix();
    }

    public static Stream<RailwayProduct> getRailwayProductStream(Reservation reservation) {
        // Keeps only tickets; MCO and other products of the reservation are skipped.
        return reservation.getProducts().stream().filter(RailwayProduct.class::isInstance).map(RailwayProduct.class::cast);
    }

    // ---------------------------------------------------------------- fares and VAT

    public static BigDecimal calculateSegmentsFare(List<RailwaySegment> segments) {
        // Starts from null, so an empty list gives null rather than zero.
        BigDecimal result = null;
        for (RailwaySegment item : segments) {
            result = MiscUtil.sum(result, item.getEquivalentFare());
        }
        return result;
    }

    public static BigDecimal calculateReservedSeatsFare(List<ReservedSeat> seats) {
        BigDecimal result = null;
        for (ReservedSeat item : seats) {
            result = MiscUtil.sum(result, item.getEquivalentFare());
        }
        return result;
    }

    public static BigDecimal calculateTaxesFare(List<RailwayTax> taxes) {
        BigDecimal result = null;
        for (RailwayTax item : taxes) {
            result = MiscUtil.sum(result, item.getEquivalentFare());
        }
        return result;
    }

    public static BigDecimal calculateTaxesFare(RailwayProduct product) {
        return calculateTaxesFare(product.getTaxes());
    }

    /**
     * The total fare of the ticket; where none is given, the fare, service and taxes summed.
     */
    public static BigDecimal calculateTotalEquivalentFare(RailwayProduct product) {
        if (product.getTotalEquivalentFare() != null) {
            return product.getTotalEquivalentFare();
        }
        // Example: fare 1000, service fare 200 and taxes 50 give 1250.
        return MiscUtil.sum(MiscUtil.sum(product.getEquivalentFare(), product.getServiceFare()), calculateTaxesFare(product));
    }

    public static BigDecimal calculateTotalEquivalentVat(RailwayProduct product) {
        // Returned as stored, with no fallback.
        return product.getTotalEquivalentVAT();
    }

    /**
     * The VAT held in an amount that includes it: amount * rate / (100 + rate), to two places.
     */
    public static BigDecimal calculateVat(BigDecimal amount, double rate) {
        if (amount == null) {
            return null;
        }
        BigDecimal rateValue = BigDecimal.valueOf(rate);
        // Example: 1200 at rate 20 gives 1200 * 20 / 120 = 200.00, rounded HALF_UP to two places.
        return amount.multiply(rateValue).divide(BigDecimal.valueOf(100).add(rateValue), 2, RoundingMode.HALF_UP);
    }

    /**
     * The VAT rate of the date, the same for every basis of a railway ticket.
     */
    public static double getVatRate(VatBasisType basisType, Date date) {
        // Read from the default VAT of the date in DictHelper, as a double.
        return DictHelper.getDefaultVat(date).doubleValue();
    }

    /**
     * VAT is charged on domestic journeys only.
     */
    public static boolean isHasVat(RailwayProduct product) {
        // NONE counts as having VAT, since only INTERNATIONAL is excluded.
        return getTransportationType(product) != TransportationType.INTERNATIONAL;
    }

    public static boolean isHasPenaltyVat(RailwayProduct product) {
        // VAT on the penalty also needs a penalty that MiscUtil.isZero does not count as zero.
        return isHasVat(product) && !MiscUtil.isZero(product.getPenalty(), true);
    }

    public static BigDecimal getDeduction(RailwayProduct product) {
        // The seats' deductions summed; with no seats the result is null.
        BigDecimal result = null;
        for (ReservedSeat item : product.getReservedSeats()) {
            result = MiscUtil.sum(result, item.getEquivalentDeduction());
        }
        return result;
    }

    public static BigDecimal getDeductionVat(RailwayProduct product) {
        BigDecimal result = null;
        for (ReservedSeat item : product.getReservedSeats()) {
            result = MiscUtil.sum(result, item.getEquivalentDeductionVAT());
        }
        return result;
    }

    // ---------------------------------------------------------------- copies and related MCO

    /**
     * Copies every property of the source into the target; with newUids the target gets a new uid.
     */
    public static void copy(RailwayProduct source, RailwayProduct target, boolean newUids) throws Exception {
        // An XML round trip, so every serialised property, nested ones included, is reproduced in
        // the target.
        Element elm = XUtil.createElement(XUtil.ROOT);
        source.toXML(elm);
        target.fromXML(elm);
        if (newUids) {
            // Only the product's own uid is replaced; nested entities keep what was read from the
            // XML.
            target.setUid(UUID.randomUUID().toString());
        }
    }

    /**
     * The MCO of the reservation of the ticket that name it as their related product.
     */
    public static List<RailwayMcoProduct> getMcoByRelatedProduct(RailwayProduct product) {
        // A ticket not attached to a reservation has no MCO; a fresh empty list is returned.
        if (product.getReservation() == null) {
            return new ArrayList<>();
        }
        return product.getReservation().getProducts().stream().filter(RailwayMcoProduct.class::isInstance).map(RailwayMcoProduct.class::cast)
                .filter(item -> item.getRelatedProducts().contains(product)).collect(Collectors.toList());
    }

    /**
     * A new MCO of the ticket: its travellers, route, blank owner, sales point and agent; with
     * related the ticket becomes its related product.
     */
    public static RailwayMcoProduct buildRailwayMcoProduct(RailwayProduct product, boolean related) {
        RailwayMcoProduct result = new RailwayMcoProduct();
        result.setIssueDate(product.getIssueDate());
        result.setTicketType(product.getTicketType());
        result.setBlankOwnerRef(product.getBlankOwnerRef());
        result.setSalesPoint(product.getSalesPoint());
        result.setCashier(product.getCashier());
        result.setProvider(product.getProvider());
        result.setValidatorCode(product.getValidatorCode());
        result.setEticket(product.isEticket());
        // Passengers and segments are the ticket's own objects, added by reference.
        result.getPassengers().addAll(product.getPassengers());
        result.getSegments().addAll(product.getSegments());
        if (related) {
            result.getRelatedProducts().add(product);
        }
        // REFUND stays REFUND and any other status becomes SELL; a ticket without a status leaves
        // the MCO's status as built.
        if (product.getStatus() != null) {
            result.setStatus(product.getStatus() == ProductStatus.REFUND ? ProductStatus.REFUND : ProductStatus.SELL);
        }
        return result;
    }
}
