package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.model.booking.air.OBFee;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import org.w3c.dom.Element;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.OBFee;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Contract relations, commissions, contractors and fares of air products.
 */
public final class AirProductHelper {

    private AirProductHelper() {
    }

    public static boolean isAirProduct(BaseProduct product) {
        return product instanceof Product;
    }

    public static List<AirProductContractRelationData> getContractRelations(Product product) {
        return product.getContractRelations();
    }

    /**
     * The contract relation of the given type: for SUBAGENCY the last one of the chain, the one
     * nearest to the client.
     */
    public static AirProductContractRelationData getContractRelation(Product product, ContractType type) {
        AirProductContractRelationData result = null;
        for (AirProductContractRelationData item : product.getContractRelations()) {
            if (GeneralProductHelper.getContractType(item.getDescription()) == type) {
                result = item;
                // Only SUBAGENCY keeps scanning, so the last match wins. Example: relations
                // [SUBAGENCY a, CLIENT, SUBAGENCY b] give b for SUBAGENCY. Every other type stops
                // at its first match. Null when no relation has the type.
                if (type != ContractType.SUBAGENCY) {
                    break;
                }
            }
        }
        return result;
    }

    public static AirProductContractRelationData getClientContractRelation(Product product) {
        return getContractRelation(product, ContractType.CLIENT);
    }

    public static AirProductContractRelationData getVendorContractRelation(Product product) {
        return getContractRelation(product, ContractType.VENDOR);
    }

    public static AirProductContractRelationData getSubagentContractRelation(Product product) {
        return getContractRelation(product, ContractType.SUBAGENCY);
    }

    /**
     * The subagency relation; with create a missing one is added to the product.
     */
    public static AirProductContractRelationData getSubagentContractRelation(Product product, boolean create) {
        // A new relation is appended at the end of the list. getContractRelation returns the last
        // SUBAGENCY relation, so later lookups find this new one.
        AirProductContractRelationData result = getSubagentContractRelation(product);
        if (result == null && create) {
            result = new AirProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    /**
     * A deep copy of the product; with newUids with a new uid.
     */
    public static Product clone(Product product, boolean newUids) {
        // Checked exceptions of Product.clone are wrapped in IllegalStateException, so callers
        // need no throws clause. Runtime exceptions pass through unwrapped.
        try {
            return product.clone(newUids, new HashMap<>());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static AirProductContractRelationData findContractRelation(Collection<AirProductContractRelationData> relations, ContractType type) {
        return GeneralProductHelper.findContractRelation(relations, type);
    }

    public static AirProductContractRelationData findContractRelation(Collection<AirProductContractRelationData> relations,
            EntityReference<ContractRelationDescription> description) {
        return GeneralProductHelper.findContractRelation(relations, description);
    }

    public static List<Commission> getUnmodifiableCommissions(Product product, ContractType type) {
        AirProductContractRelationData relation = getContractRelation(product, type);
        // The list is a read-only view of the relation's list, not a copy, so later changes to the
        // relation show through. A missing relation gives an empty list.
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getCommissions());
    }

    public static BigDecimal calculateCommissionsEquivalentValue(Collection<? extends BaseCommission> commissions) {
        return GeneralProductHelper.calculateCommissionsEquivalentValue(commissions);
    }

    /**
     * Sum of the amounts of the commissions in their own currency; null when no commission has one.
     */
    public static BigDecimal calculateCommissionsBaseValue(Collection<? extends BaseCommission> commissions) {
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getAmount() != null && item.getAmount().getValue() != null) {
                    // Example: amounts 10, none and 5 give 15. Null, not zero, when nothing has a
                    // value.
                    result = result == null ? item.getAmount().getValue() : result.add(item.getAmount().getValue());
                }
            }
        }
        return result;
    }

    public static Double calculateCommissionsRateAsDouble(Collection<? extends BaseCommission> commissions, boolean nullIfNoRate) {
        return GeneralProductHelper.calculateCommissionsRateAsDouble(commissions, nullIfNoRate);
    }

    /**
     * Sum of the rates of the commissions; with nullIfNoRate null when no commission has a rate,
     * else zero.
     */
    public static BigDecimal calculateCommissionsRate(Collection<? extends BaseCommission> commissions, boolean nullIfNoRate) {
        // Each Double rate goes through BigDecimal.valueOf, which uses its string form, so 0.1
        // stays 0.1. Example: 1.5 and 2.25 give 3.75. A null collection counts as no commissions.
        BigDecimal result = null;
        if (commissions != null) {
            for (BaseCommission item : commissions) {
                if (item.getRate() != null) {
                    result = result == null ? BigDecimal.valueOf(item.getRate()) : result.add(BigDecimal.valueOf(item.getRate()));
                }
            }
        }
        return result == null && !nullIfNoRate ? BigDecimal.ZERO : result;
    }

    public static List<ProductFop> getClientFops(Product product) {
        AirProductContractRelationData relation = getClientContractRelation(product);
        // Without a client relation a new empty list is returned that belongs to nothing: adding
        // to it does not change the product. With a relation it is the relation's live list.
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static SalesChain getSalesChain(Product product) {
        return GeneralProductHelper.getSalesChain(product);
    }

    public static EntityReference<Organization> getSupplier(Product product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static EntityReference<Organization> getTechnicalProvider(Product product) {
        return GeneralProductHelper.getTechnicalProvider(product);
    }

    public static EntityReference<Organization> getAgency(Product product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static EntityReference<Organization> getSubagency(Product product) {
        return GeneralProductHelper.getSubagency(product);
    }

    /**
     * Sum of the equivalent fares of the product fares; null where no fare has one.
     */
    public static BigDecimal getEquivalentFare(Product product) {
        // Null, not zero, when there are no fares or none has an equivalent; fares without one are
        // skipped. Example: 1000, null and 500 give 1500.
        BigDecimal result = null;
        for (ProductFare item : product.getFares()) {
            if (item.getEquivalentFare() != null) {
                result = result == null ? item.getEquivalentFare() : result.add(item.getEquivalentFare());
            }
        }
        return result;
    }

    /**
     * Sum of the base fares of the product fares, in the currency of the first one; null where no
     * fare has one.
     */
    public static Money getBaseFare(Product product) {
        // The result is a new Money object, so adding to it never changes the first fare's base
        // fare. Fares with a null Money or value are skipped.
        Money result = null;
        for (ProductFare item : product.getFares()) {
            Money fare = item.getBaseFare();
            if (fare != null && fare.getValue() != null) {
                if (result == null) {
                    result = new Money();
                    result.setCurrency(fare.getCurrency());
                    result.setValue(fare.getValue());
                } else {
                    result.setValue(result.getValue().add(fare.getValue()));
                }
            }
        }
        return result;
    }

    public static FopType getFopType(ProductFop fop) {
        return GeneralProductHelper.getFopType(fop);
    }

    public static CardVendor getCreditCardVendor(List<ProductFop> fops) {
        return GeneralProductHelper.getCreditCardVendor(fops);
    }

    public static boolean isServiceFop(ProductFop fop) {
        return GeneralProductHelper.isServiceFop(fop);
    }

    public static ProductFopCategory getProductFopCategory(ProductFop fop) {
        return GeneralProductHelper.getProductFopCategory(fop);
    }

    /**
     * The segments of the tariffs, each once, in tariff order.
     */
    public static List<Segment> getSegments(List<SegmentTariff> tariffs) {
        // distinct keeps the first occurrence in tariff order, so a segment shared by two tariffs
        // appears once.
        return tariffs.stream().flatMap(item -> item.getSegments().stream()).distinct().collect(Collectors.toList());
    }

    public static String getTicketNumber(Product product) {
        return product.getSystemNumber();
    }

    /**
     * Short text naming the product in logs and messages: its number and status.
     */
    public static String getProductTitle(Product product) {
        // Accepts null, so it can name a missing product in a log line.
        return product == null ? "null" : "air product " + product.getSystemNumber() + " (" + product.getStatus() + ")";
    }

    // ---------------------------------------------------------------- blanks

    /**
     * A ticket on a blank of the Transport Clearing House (owner number 99A, in Latin or Cyrillic).
     */
    public static boolean isTCHTicket(Product product) {
        return "99A".equals(product.getBlankOwnerNumber()) || "99\u0410".equals(product.getBlankOwnerNumber());
    }

    /**
     * A TCH ticket sold under a direct contract with the clearing house.
     */
    public static boolean isSpecialSchemeTCHTicket(Product product) {
        return isTCHTicket(product) && product.getTchDirectContract() != null;
    }

    /**
     * A ticket on the blank of an airline (a three digit owner number), settled through BSP.
     */
    public static boolean isBSPTicket(Product product) {
        // The whole number must be three digits: "057" passes, "0577" and " 057" do not.
        return !isTCHTicket(product) && product.getBlankOwnerNumber() != null && product.getBlankOwnerNumber().matches("\\d{3}");
    }

    public static ProductType getProductType(Product product) {
        return GeneralProductHelper.getHandler(product).getProductType(product);
    }

    /**
     * The product type of an air product of the category: an air ticket, or the MCO fees of an MCO.
     */
    public static ProductType getProductType(ProductCategory category, MCOCategory mcoCategory) {
        return category == ProductCategory.MCO ? ProductType.MCO_FEES : ProductType.AIR_TICKET;
    }

    // ---------------------------------------------------------------- forms of payment and contractors

    public static List<ProductFop> getVendorFops(Product product) {
        AirProductContractRelationData relation = getVendorContractRelation(product);
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static List<ProductFop> getSubagentFops(Product product) {
        return getSubagentFops(product, false);
    }

    /**
     * The forms of payment of the subagency relation; with create a missing relation is added.
     */
    public static List<ProductFop> getSubagentFops(Product product, boolean create) {
        AirProductContractRelationData relation = getSubagentContractRelation(product);
        if (relation == null && create) {
            relation = new AirProductContractRelationData();
            relation.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(relation);
        }
        // With create, the returned list is always the relation's live list. Without create and
        // without a relation, a detached empty list is returned.
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    public static void setSalesChain(Product product, SalesChain salesChain) {
        product.setSalesChain(salesChain);
    }

    public static void setSupplier(Product product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static void setAgency(Product product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.AGENCY, value, 0);
    }

    public static void setSubagency(Product product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static void setTechnicalProvider(Product product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.TECHNICAL_PROVIDER, value, 0);
    }

    /**
     * The commissions of the vendor relation of a refund, which the agent returns.
     */
    public static BigDecimal calculateAgentPenaltyForCommissions(Product product) {
        // Null, not zero, for anything but a refund, so callers can tell "not applicable" from a
        // zero penalty.
        if (product.getStatus() != ProductStatus.REFUND) {
            return null;
        }
        return calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(getUnmodifiableCommissions(product, ContractType.VENDOR),
                GeneralProductHelper.commissionCommissionPropertyTypes, null, null));
    }

    // ---------------------------------------------------------------- copies and related products

    /**
     * Copies every property of the source into the target; with newUids the target gets a new uid.
     */
    public static void copy(Product source, Product target, boolean newUids) throws Exception {
        // The copy goes through XML, so the target gets exactly what source.toXML writes and
        // target.fromXML reads. Only the product's own uid is replaced; nested objects keep what
        // the XML gave them.
        Element elm = XUtil.createElement(XUtil.ROOT);
        source.toXML(elm);
        target.fromXML(elm);
        if (newUids) {
            target.setUid(UUID.randomUUID().toString());
        }
    }

    public static Product findRelatedAirProduct(Product product, ProductStatus status, boolean chain) {
        return findRelatedAirProduct(product, status, chain, false);
    }

    /**
     * The ticket an MCO was issued for: a related product, else the product of the booking file of
     * the related uid or of the main product number. With a status the ticket must have it; with
     * chain the next products of the ticket are searched for it, with previous its former products too.
     */
    public static Product findRelatedAirProduct(Product product, ProductStatus status, boolean chain, boolean previous) {
        // The first related product wins. Otherwise the booking file is searched, leaving out the
        // product itself, for a product whose uid equals the related uid or whose number equals
        // the main product number. The first such product in stream order is taken.
        Product related = product.getRelatedProducts().isEmpty() ? null : product.getRelatedProducts().get(0);
        if (related == null && product.getReservation() != null) {
            BookingFile bookingFile = product.getReservation().getBookingFile();
            related = BookingStreamHelper.getProductsStream(bookingFile, Product.class).filter(item -> item != product
                    && ((product.getRelatedProductUID() != null && product.getRelatedProductUID().equals(item.getUid()))
                    || (product.getMainProductNumber() != null && product.getMainProductNumber().equals(item.getSystemNumber()))))
                    .findFirst().orElse(null);
        }
        // Without a status, or when the found ticket already has it, no chain is walked.
        if (related == null || status == null || related.getStatus() == status) {
            return related;
        }
        // The one identity set serves both walks, so a cycle in the next or previous links cannot
        // loop forever. A product already seen on the next walk is not checked again on the
        // previous walk.
        Set<Product> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        // With chain false the loop starts from null and does nothing. With both flags false, a
        // related product of another status gives null.
        for (Product item = chain ? related.getNextProduct() : null; item != null && visited.add(item); item = item.getNextProduct()) {
            if (item.getStatus() == status) {
                return item;
            }
        }
        for (Product item = previous ? related.getPreviousProduct() : null; item != null && visited.add(item); item = item.getPreviousProduct()) {
            if (item.getStatus() == status) {
                return item;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- segments and route

    public static Stream<Segment> getProductSegmentsStream(Product product) {
        // Segments shared by several tariffs appear once, at their first place. Every segment
        // method below relies on this order and uniqueness.
        return product.getSegmentTariffs().stream().flatMap(item -> item.getSegments().stream()).distinct();
    }

    public static List<Segment> getProductSegmentsList(Product product) {
        return getProductSegmentsStream(product).collect(Collectors.toList());
    }

    /**
     * The product's segment of the uid; null when none.
     */
    public static Segment findSegmentByUid(Product product, String uid) {
        // A null uid matches nothing, since segments without a uid are skipped.
        return getProductSegmentsStream(product).filter(item -> item.getUid() != null && item.getUid().equals(uid)).findFirst().orElse(null);
    }

    /**
     * The special service request of the uid among the product's segments, with its segment; null
     * when none.
     */
    public static MiscUtil.Pair<Segment, SpecialServiceRequest> findSegmentAndSsr(Product product, String ssrUid) {
        for (Segment segment : getProductSegmentsList(product)) {
            for (SpecialServiceRequest ssr : segment.getSsrs()) {
                if (ssr.getUid() != null && ssr.getUid().equals(ssrUid)) {
                    return new MiscUtil.Pair<>(segment, ssr);
                }
            }
        }
        return null;
    }

    public static Segment getFirstSegment(Product product) {
        return getProductSegmentsStream(product).findFirst().orElse(null);
    }

    /**
     * Numbers the segments of the product in their order, from 1.
     */
    public static void updateRecordNumbers(Product product) {
        // Example: three segments get 1, 2 and 3. A segment shared by two tariffs gets one number.
        int number = 1;
        for (Segment segment : getProductSegmentsList(product)) {
            segment.setRecordNumber(number++);
        }
    }

    public static Date getFirstDepartureDate(Product product) {
        // Segments without a date are skipped; null when none has one. This is the earliest start
        // date, not the first segment's.
        return getProductSegmentsStream(product).map(Segment::getStartDate).filter(Objects::nonNull).min(Date::compareTo).orElse(null);
    }

    /**
     * The latest start date of any segment, not necessarily the last segment's.
     */
    public static Date getLastDepartureDate(Product product) {
        return getProductSegmentsStream(product).map(Segment::getStartDate).filter(Objects::nonNull).max(Date::compareTo).orElse(null);
    }

    public static Date getLastArriveDate(Product product) {
        return getProductSegmentsStream(product).map(Segment::getEndDate).filter(Objects::nonNull).max(Date::compareTo).orElse(null);
    }

    /**
     * Date the rates of the fares are taken on: the issue date of the product.
     */
    public static Date getCurrencyRateDate(Product product) {
        return product.getIssueDate();
    }

    /**
     * The currency of the product's GDS fares where set, else the local currency.
     */
    public static String getGdsOrLocalCurrency(Product product) {
        return TextUtil.isBlank(product.getGdsCurrency()) ? DictHelper.getLocalCurrency() : product.getGdsCurrency();
    }

    /**
     * The highest class of service of the segments.
     */
    public static String getOverallClassService(Product product) {
        // Enum names are returned, e.g. "BUSINESS". Among segments of equal rank, the earliest
        // segment's class wins, since max keeps the first of equals.
        return getProductSegmentsStream(product).map(Segment::getServiceClass).filter(Objects::nonNull)
                .max(Comparator.comparingInt(AirProductHelper::classRank)).map(Enum::name).orElse(null);
    }

    /**
     * Any class not listed here ranks 0, below PREMIUM; a new constant falls there unless it is
     * added. Null never reaches this method because of the filter before it.
     */
    private static int classRank(ClassOfService value) {
        switch (value) {
            case PREMIUM_FIRST:
                return 5;
            case FIRST:
                return 4;
            case PREMIUM_BUSINESS:
                return 3;
            case BUSINESS:
                return 2;
            case PREMIUM:
                return 1;
            default:
                return 0;
        }
    }

    public static String getRouteLine(Product product) {
        return getRouteLine(product, null, true, null);
    }

    public static String getLocalizedRouteLine(Product product) {
        return getRouteLine(product, LocaleUtil.LOCALE_RU, false, null);
    }

    /**
     * The points of the route joined by '-', a break in the route marked by '/': their codes (in
     * the code system where given) or their names in the language of the locale.
     */
    public static String getRouteLine(Product product, Locale locale, boolean codes, CodeSystem codeSystem) {
        // Example: segments A-B and B-C give "A-B-C"; A-B and C-A give "A-B/C-A". A product
        // without segments gives null, not an empty text.
        StringBuilder result = new StringBuilder();
        String last = null;
        for (Segment item : getProductSegmentsList(product)) {
            String departure = point(item.getDepartureLocation(), locale, codes, codeSystem);
            if (last == null || !last.equals(departure)) {
                result.append(last == null ? "" : "/").append(departure);
            }
            last = point(item.getArriveLocation(), locale, codes, codeSystem);
            result.append('-').append(last);
        }
        return result.length() == 0 ? null : result.toString();
    }

    private static String point(DictionaryReference<GeoLocation> location, Locale locale, boolean codes, CodeSystem codeSystem) {
        // A missing location prints as empty text. A location the dictionary cannot resolve prints
        // its raw code.
        if (location == null) {
            return "";
        }
        GeoLocation item = DictHelper.resolve(location);
        if (item == null) {
            return location.getCode();
        }
        if (!codes) {
            return DictHelper.getTranslation(item, locale);
        }
        // Without a code system, or without a variant in it, the dictionary's own code is used.
        String code = codeSystem == null ? null : DictHelper.getCodeVariant(item, codeSystem);
        return code != null ? code : item.getCode();
    }

    /**
     * International when a point of the route lies outside the country of departure.
     */
    public static TransportationType getTransportationType(Product product) {
        // Countries come from every departure and arrival point; points with no country found are
        // ignored. Points all in one country give DOMESTIC, none resolved gives NONE.
        Set<String> countries = new HashSet<>();
        for (Segment item : getProductSegmentsList(product)) {
            for (DictionaryReference<GeoLocation> location : Arrays.asList(item.getDepartureLocation(), item.getArriveLocation())) {
                Country country = location == null ? null : DictHelper.findCountry(location.getCode());
                if (country != null) {
                    countries.add(country.getCode());
                }
            }
        }
        return countries.isEmpty() ? TransportationType.NONE : countries.size() == 1 ? TransportationType.DOMESTIC : TransportationType.INTERNATIONAL;
    }

    public static ServiceLocationType getServiceLocationType(Product product) {
        // A type set on the product wins. A computed NONE gives null.
        if (product.getServiceLocationType() != null) {
            return product.getServiceLocationType();
        }
        TransportationType type = getTransportationType(product);
        return type == TransportationType.INTERNATIONAL ? ServiceLocationType.INTERNATIONAL : type == TransportationType.DOMESTIC ? ServiceLocationType.DOMESTIC : null;
    }

    /**
     * Segments flown by more than one airline.
     */
    public static boolean isProductInterline(Product product) {
        // Segments without an airline are ignored. Two segments of the same carrier give false.
        return getProductSegmentsStream(product).map(Segment::getAirline).filter(Objects::nonNull).map(DictionaryReference::getCode).distinct().count() > 1;
    }

    public static boolean isProductCodeShare(Product product) {
        return getProductSegmentsStream(product).anyMatch(Segment::isCodeShare);
    }

    /**
     * Luggage allowance as text: none, a number of pieces or a weight with its unit.
     */
    public static String luggageInfoToSring(LuggageInfo info, Locale locale) {
        if (info == null) {
            return null;
        }
        // Nil is checked before quantity, so a nil allowance prints "0" even when it has no
        // quantity. With a quantity but no unit, only the number is printed, e.g. "2".
        if (info.isNil()) {
            return "0";
        }
        if (info.getQuantity() == null) {
            return null;
        }
        String unit = info.getUnit() == null ? null : DictHelper.getTranslation(DictHelper.resolve((DictionaryReference<BaseDictionary>) info.getUnit()), locale);
        return unit == null ? String.valueOf(info.getQuantity()) : info.getQuantity() + " " + unit;
    }

    /**
     * Luggage allowance of a fare as suppliers write it: a number of pieces ("2PC", "1P", "1N") or
     * a weight ("20K", "23KG"), none for "NO", "NIL" or a number 0; null for a blank or unknown
     * text. The unit is the luggage unit dictionary's element of that code (PC, KG, NIL).
     */
    public static LuggageInfo parseLuggageInfo(String value) {
        if (TextUtil.isBlank(value)) {
            return null;
        }
        // Trimming and upper-casing make " 2pc " read as "2PC".
        String text = value.trim().toUpperCase();
        LuggageInfo result = new LuggageInfo();
        Matcher matcher = LUGGAGE_ALLOWANCE.matcher(text);
        // The zero test runs before the general match, so "0PC" becomes nil, not a quantity of 0.
        // && binds tighter than ||. A number beyond int range, such as "99999999999PC", makes
        // parseInt throw NumberFormatException rather than return null.
        if ("NO".equals(text) || "NIL".equals(text) || matcher.matches() && Integer.parseInt(matcher.group(1)) == 0) {
            result.setNil(true);
            result.setUnit(DictHelper.toReference(DictHelper.getNilLuggageUnit()));
            return result;
        }
        if (!matcher.matches()) {
            return null;
        }
        result.setQuantity(Integer.valueOf(matcher.group(1)));
        // Group 2 is KG or K for kilograms; PC, P and N all count as pieces. Examples: "23KG"
        // gives 23 KG, "1N" gives 1 PC.
        String unit = matcher.group(2).startsWith("K") ? "KG" : "PC";
        result.setUnit(DictHelper.toReference(DictionaryCache.get().findByCode(LuggageUnit.class, unit)));
        return result;
    }

    /**
     * No luggage allowed.
     */
    public static LuggageInfo buildNilLuggageInfo() {
        LuggageInfo result = new LuggageInfo();
        result.setNil(true);
        result.setUnit(DictHelper.toReference(DictHelper.getNilLuggageUnit()));
        return result;
    }

    /**
     * A luggage allowance of the quantity in the luggage unit of the code or spelling (PC, KG,
     * Kilogram...).
     */
    public static LuggageInfo buildLuggageInfo(int quantity, String unit) {
        LuggageInfo result = new LuggageInfo();
        result.setQuantity(quantity);
        result.setUnit(DictHelper.toReference(DictHelper.findLuggageUnitBySpellVariant(unit)));
        return result;
    }

    /**
     * matches() is used, so the whole text must fit the pattern. "2PC BAG" gives null, while "20
     * KG" passes because space is allowed before the unit.
     */
    private static final Pattern LUGGAGE_ALLOWANCE = Pattern.compile("(\\d+)\\s*(KG|K|PC|P|N)");

    // ---------------------------------------------------------------- amounts

    public static void setEquivalentFare(Product product, BigDecimal value) {
        // The whole value goes on the first fare and the others are set to zero, so
        // getEquivalentFare sums to the value. With a null value and several fares the others
        // still get zero, so getEquivalentFare then returns zero rather than null.
        if (product.getFares().isEmpty()) {
            product.getFares().add(new ProductFare());
        }
        product.getFares().get(0).setEquivalentFare(value);
        for (int i = 1; i < product.getFares().size(); i++) {
            product.getFares().get(i).setEquivalentFare(BigDecimal.ZERO);
        }
    }

    /**
     * Fares, taxes and the penalty of the product.
     */
    public static BigDecimal getTotalEquivalentFare(Product product) {
        return MiscUtil.sum(MiscUtil.guarded(getEquivalentFare(product)), AirProductTaxHelper.getEquivalentTaxesAmount(product), product.getPenalty());
    }

    public static boolean isHasVat(Product product) {
        // A zero VAT amount counts as no VAT.
        return product.getTotalVendorEquivalentVatAmount() != null && product.getTotalVendorEquivalentVatAmount().signum() != 0;
    }

    /**
     * VAT included in the penalty at the general rate on the issue date.
     */
    public static BigDecimal getPenaltyVatAmount(Product product) {
        // A null penalty gives zero. The rate is a percentage that is already included in the
        // amount: VAT = amount × rate / (100 + rate). Example: penalty 1200 at rate 20 gives 1200
        // × 20 / 120 = 200.00, rounded half up to 2 places.
        if (product.getPenalty() == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal rate = DictHelper.getDefaultVat(product);
        return product.getPenalty().multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP);
    }

    /**
     * The carrier fees of the product.
     */
    public static BigDecimal calculateOBFeesEquivalentAmount(Product product) {
        BigDecimal result = BigDecimal.ZERO;
        for (OBFee item : product.getObFees()) {
            result = MiscUtil.sum(result, item.getAmount() == null ? null : item.getAmount().getValue());
        }
        return result;
    }

    public static boolean isSupplierFee(Commission commission, List<Commission> previousCommissions) {
        return GeneralProductHelper.isSupplierFee(commission, previousCommissions);
    }

    public static String getShortNameString(Product product) {
        return GeneralProductHelper.getHandler(product).generateShortProductName(product);
    }

    public static Collection<ProductFop> filterFops(Collection<ProductFop> fops, Set<FopType> fopTypes, Set<PaymentType> paymentTypes,
            Boolean refused, Boolean hasPenaltyComponent) {
        // removeIf changes the collection filterFops returned, so that collection must be
        // modifiable. A null hasPenaltyComponent filters nothing.
        Collection<ProductFop> result = GeneralProductHelper.filterFops(fops, fopTypes, paymentTypes, refused);
        if (hasPenaltyComponent != null) {
            result.removeIf(item -> item.isHasPenaltyComponent() != hasPenaltyComponent);
        }
        return result;
    }

    /**
     * Removes the commissions the rules calculated: manually calculated fees stay, and with
     * keepTransferred the commissions taken over from the previous product too.
     */
    public static void clearCommissionsExceptManuallyCalculated(Product product, boolean keepTransferred) {
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            // In every relation a commission stays only when it is a manually calculated fee, or
            // when it is transferred and keepTransferred is set. All others are removed.
            relation.getCommissions().removeIf(item -> !isManuallyCalculated(item) && !(keepTransferred && item.isTransferred()));
        }
    }

    private static boolean isManuallyCalculated(BaseCommission commission) {
        // The property type is compared before resolving, so only fee properties are resolved. A
        // fee whose container cannot be resolved counts as not manual and is removed.
        if (commission.getCommissionProperties() == null || !FeeProperties.class.equals(commission.getCommissionProperties().getType())) {
            return false;
        }
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(commission.getCommissionProperties());
        return container != null && ((FeeProperties) container.getEntity()).getType() == FeeType.MANUALLY_CALCULATED;
    }

    public static void addFopToAllContractRelations(Product product, ProductFop fop) {
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            // Each relation gets its own clone, so changing the fop of one relation leaves the
            // others as they are.
            relation.getFops().add(XCloneHelper.clone(fop));
        }
    }

    /**
     * The product forms of payment of each contract relation pay the whole price of the product:
     * a relation with a single one gets the fares and taxes of the product and their total.
     */
    public static void updateFops(Product product) {
        // The total is computed once, before any relation is changed. A relation with no product
        // form of payment, or with several, is left untouched. The fop lists then hold the
        // product's own fare and tax objects, not copies.
        BigDecimal total = calculateTotalEquivalentFare(product);
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            List<ProductFop> fops = relation.getFops().stream().filter(fop -> getFopType(fop) == FopType.PRODUCT).collect(Collectors.toList());
            if (fops.size() == 1) {
                ProductFop fop = fops.get(0);
                fop.getFares().clear();
                fop.getFares().addAll(product.getFares());
                fop.getTaxes().clear();
                fop.getTaxes().addAll(product.getTaxes());
                fop.setEquivalentAmount(total);
            }
        }
    }

    /**
     * The tax is the change penalty the carrier collects (code CP).
     */
    public static boolean isPenaltyTax(DictionaryReference<Airline> carrier, Tax tax) {
        return PENALTY_TAX_CODE.equals(tax.getCode());
    }

    /**
     * The MCOs of the product's reservation issued for the product.
     */
    public static List<Product> getMcoByRelatedProduct(Product product) {
        // Only MCOs in the product's own reservation are found; a null reservation gives an empty
        // list. With a null product uid, Objects.equals matches every MCO that has no related uid.
        return getAirProductsStream(product.getReservation())
                .filter(item -> item.getProductCategory() == ProductCategory.MCO && Objects.equals(product.getUid(), item.getRelatedProductUID()))
                .collect(Collectors.toList());
    }

    private static final String PENALTY_TAX_CODE = "CP";

    private static final Set<MCOCategory> MCO_CATEGORIES_WITHOUT_TICKET = Collections.unmodifiableSet(EnumSet.of(MCOCategory.PTA,
            MCOCategory.VOUCHER, MCOCategory.GROUP_PREPAYMENT, MCOCategory.GROUP_PENALTY, MCOCategory.FLIGHT_INSURANCE));

    /**
     * An MCO of the category is issued for a ticket (all but prepaid ticket advices, vouchers,
     * group payments and insurance).
     */
    public static boolean needRelatedTicketForMCO(MCOCategory category) {
        // A null category gives false.
        return category != null && !MCO_CATEGORIES_WITHOUT_TICKET.contains(category);
    }

    // ---------------------------------------------------------------- amounts and VAT

    public static BigDecimal calculateTariffEquivalentFare(Product product) {
        return getEquivalentFare(product);
    }

    public static BigDecimal calculateTaxesEquivalentAmount(Product product) {
        return AirProductTaxHelper.getEquivalentTaxesAmount(product);
    }

    public static BigDecimal calculateTaxesEquivalentAddCollect(Product product) {
        BigDecimal result = BigDecimal.ZERO;
        for (Tax item : product.getTaxes()) {
            result = MiscUtil.sum(result, item.getAddCollect());
        }
        return result;
    }

    public static BigDecimal calculateTotalEquivalentFare(Product product) {
        return getTotalEquivalentFare(product);
    }

    /**
     * What is collected in addition on an exchange: the fare's add-collect and the taxes'
     * add-collect, in the equivalent currency.
     */
    public static BigDecimal calculateTotalAdditionalAmount(Product product) {
        return MiscUtil.sum(MiscUtil.guarded(product.getAddCollectEquivalent()), calculateTaxesEquivalentAddCollect(product));
    }

    /**
     * VAT of the vendor detalization on the fare.
     */
    public static BigDecimal calculateTariffEquivalentVat(Product product) {
        return vat(product, item -> item.getBasisTypes().contains(VatBasisType.FARE));
    }

    public static BigDecimal calculateTaxesVatAmount(Product product) {
        return vat(product, item -> item.getBasisTypes().contains(VatBasisType.TAXES));
    }

    /**
     * VAT of the vendor detalization on the taxes of the code.
     */
    public static BigDecimal calculateTaxesVatAmount(Product product, String code) {
        Set<String> uids = product.getTaxes().stream().filter(item -> Objects.equals(code, item.getCode())).map(Tax::getUid).collect(Collectors.toSet());
        // anyMatch counts a component once, even when it covers several taxes of the code. A null
        // code matches taxes without a code.
        return vat(product, item -> item.getTaxesUids().stream().anyMatch(uids::contains));
    }

    /**
     * VAT of the vendor detalization on the tax; a tax without one of its own is charged at the
     * general rate when it is subject to VAT.
     */
    public static BigDecimal calculateTaxVatAmount(Product product, Tax tax, boolean withVat) {
        BigDecimal result = vat(product, item -> item.getTaxesUids().contains(tax.getUid()));
        // The general rate is used only when the detalization gives exactly zero for this tax. The
        // inclusive formula is the same as for the penalty: a tax of 120 at rate 20 gives 20.00.
        if (result.signum() == 0 && withVat && tax.getEquivalentAmount() != null) {
            BigDecimal rate = DictHelper.getDefaultVat(product);
            result = tax.getEquivalentAmount().multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP);
        }
        return result;
    }

    private static BigDecimal vat(Product product, java.util.function.Predicate<VatComponent> filter) {
        BigDecimal result = BigDecimal.ZERO;
        // Without a detalization every VAT sum is zero. A component with both the FARE and TAXES
        // basis counts in both sums.
        if (product.getVendorVatDetalization() != null) {
            for (VatComponent item : product.getVendorVatDetalization().getComponents()) {
                if (filter.test(item)) {
                    result = MiscUtil.sum(result, item.getSum());
                }
            }
        }
        return result;
    }

    /**
     * Equivalent to base fare ratio: the rate the fare was converted at; zero without a fare.
     */
    public static BigDecimal calculateFareRate(Product product) {
        // Example: equivalent 9000 and base 100 give 90.0000, at 4 places, half up. A missing fare
        // or a zero base gives zero, not null, so callers need no null check.
        BigDecimal equivalent = getEquivalentFare(product);
        Money base = getBaseFare(product);
        if (equivalent == null || base == null || base.getValue() == null || base.getValue().signum() == 0) {
            return BigDecimal.ZERO;
        }
        return equivalent.divide(base.getValue(), 4, RoundingMode.HALF_UP);
    }

    public static TransportationType calculateTransportationType(Product product) {
        return getTransportationType(product);
    }

    // ---------------------------------------------------------------- kinds of products

    /**
     * An electronic miscellaneous document: an air product of the MCO category.
     */
    public static boolean isEmdProduct(BaseProduct product) {
        return product instanceof Product && ((Product) product).getProductCategory() == ProductCategory.MCO;
    }

    public static boolean isAirProductOrEMD(BaseProduct product) {
        // A product with no category counts as air.
        return product instanceof Product && (((Product) product).getProductCategory() == null
                || ((Product) product).getProductCategory() == ProductCategory.AIR || ((Product) product).getProductCategory() == ProductCategory.MCO);
    }

    public static boolean isAirProductOrEMDOrBagage(BaseProduct product) {
        return isAirProductOrEMD(product) || (product instanceof Product && ((Product) product).getProductCategory() == ProductCategory.EXCESS_BAGAGE);
    }

    /**
     * Query of the validators in force of the validator code of the product on its issue date;
     * with blankOwner of its blank owner only. Null without a validator code.
     */
    public static SearchQuery createValidatorQuery(Product product, boolean blankOwner) {
        // Whitespace alone counts as no code; the code itself is passed on untrimmed.
        if (product.getValidatorCode() == null || product.getValidatorCode().trim().isEmpty()) {
            return null;
        }
        return ValidatorHelper.createQuery(product.getValidatorCode(), blankOwner ? product.getBlankOwnerRef() : null, null, product.getIssueDate());
    }

    /**
     * A message for every fare of the product without its equivalent amount.
     */
    public static void checkFares(Product product, EntityContainer<Organization> blankOwner, List<ValidationMessage> messages) {
        for (ProductFare item : product.getFares()) {
            if (item.getEquivalentFare() == null) {
                messages.add(ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.ATI_EQUIVALENT_FARE_NOT_DEFINED));
                return;
            }
        }
    }

    /**
     * Fills the equivalent of the fares that have a base fare only, at the rate the other fares
     * of the product were converted at.
     */
    public static void updateSegmentTariffsEquivalentFare(Product product) {
        // The rate is taken only from fares that have both an equivalent and a base. Example: fare
        // A with base 100 and equivalent 9000, fare B with base 50 and no equivalent. B gets 50 ×
        // 9000 / 100 = 4500.00.
        BigDecimal equivalent = BigDecimal.ZERO;
        BigDecimal base = BigDecimal.ZERO;
        for (ProductFare item : product.getFares()) {
            if (item.getEquivalentFare() != null && item.getBaseFare() != null && item.getBaseFare().getValue() != null) {
                equivalent = equivalent.add(item.getEquivalentFare());
                base = base.add(item.getBaseFare().getValue());
            }
        }
        // With no fare holding both amounts, or bases summing to zero, nothing is filled and there
        // is no division by zero.
        if (base.signum() == 0) {
            return;
        }
        for (ProductFare item : product.getFares()) {
            if (item.getEquivalentFare() == null && item.getBaseFare() != null && item.getBaseFare().getValue() != null) {
                // Multiplying before dividing keeps precision; only the final value is rounded, to
                // 2 places, half up.
                item.setEquivalentFare(item.getBaseFare().getValue().multiply(equivalent).divide(base, 2, RoundingMode.HALF_UP));
            }
        }
    }

    // ---------------------------------------------------------------- reservation products, fares, relations

    /**
     * The air products (booking.air.Product) of the reservation, in their order; empty for a null reservation.
     */
    public static List<Product> getProducts(com.evtavan.xtrip.common.model.booking.Reservation reservation) {
        return getAirProductsStream(reservation).collect(Collectors.toList());
    }

    /**
     * Same as {@link #getProducts(com.evtavan.xtrip.common.model.booking.Reservation)}.
     */
    public static List<Product> getAirProductsList(com.evtavan.xtrip.common.model.booking.Reservation reservation) {
        return getProducts(reservation);
    }

    /**
     * The air products of the reservation as a stream.
     */
    public static Stream<Product> getAirProductsStream(com.evtavan.xtrip.common.model.booking.Reservation reservation) {
        if (reservation == null) {
            return Stream.empty();
        }
        // Products of other kinds are skipped; the reservation's order is kept.
        return reservation.getProducts().stream().filter(Product.class::isInstance).map(Product.class::cast);
    }

    /**
     * Puts the base fare on the first product fare (created when the product has none); the other fares get a zero
     * base fare in the same currency, so that the sum ({@link #getBaseFare(Product)}) is the value.
     */
    public static void setBaseFare(Product product, Money value) {
        if (product.getFares().isEmpty()) {
            product.getFares().add(new ProductFare());
        }
        // The first fare holds the given Money object itself, not a copy. Each other fare gets its
        // own zero Money, so no two fares share one. A null value clears every fare.
        product.getFares().get(0).setBaseFare(value);
        for (int i = 1; i < product.getFares().size(); i++) {
            if (value == null) {
                product.getFares().get(i).setBaseFare(null);
            } else {
                Money zero = new Money();
                zero.setCurrency(value.getCurrency());
                zero.setValue(BigDecimal.ZERO);
                product.getFares().get(i).setBaseFare(zero);
            }
        }
    }

    /**
     * The base fare value in the currency of the present base fare (none when the product has no base fare yet).
     */
    public static void setBaseFare(Product product, BigDecimal value) {
        // The current currency is read before setBaseFare overwrites the fares. Without a base
        // fare yet, the new Money has a null currency.
        Money current = getBaseFare(product);
        Money money = null;
        if (value != null) {
            money = new Money();
            money.setCurrency(current == null ? null : current.getCurrency());
            money.setValue(value);
        }
        setBaseFare(product, money);
    }

    /**
     * Puts the NUC fare on the first product fare (created when none); the other fares get zero.
     */
    public static void setNucFare(Product product, BigDecimal value) {
        if (product.getFares().isEmpty()) {
            product.getFares().add(new ProductFare());
        }
        product.getFares().get(0).setNucFare(value);
        for (int i = 1; i < product.getFares().size(); i++) {
            // A null value clears every fare. Otherwise the others get zero, so a sum over the
            // fares equals the value.
            product.getFares().get(i).setNucFare(value == null ? null : BigDecimal.ZERO);
        }
    }

    /**
     * The rate of exchange (ROE) of the first product fare that has one; null when none has.
     */
    public static BigDecimal getNucRoe(Product product) {
        // The first fare in fare order with a rate of exchange wins.
        for (ProductFare item : product.getFares()) {
            if (item.getRoe() != null) {
                return item.getRoe();
            }
        }
        return null;
    }

    /**
     * Removes the forms of payment of all the contract relations of the product.
     */
    public static void clearFops(Product product) {
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            relation.getFops().clear();
        }
    }

    /**
     * Removes the commissions of all the contract relations of the product.
     */
    public static void clearCommissions(Product product) {
        for (AirProductContractRelationData relation : product.getContractRelations()) {
            relation.getCommissions().clear();
        }
    }

    /**
     * Removes all the contract relations of the product.
     */
    public static void clearContractRelations(Product product) {
        product.getContractRelations().clear();
    }

    /**
     * Recalculates the forms of payment of the product from its amounts (as on saving).
     */
    public static void recalcFops(Product product) {
        GeneralProductHelper.updateFops(product);
    }

    /**
     * Dates the forms of payment of the product that have no operation date.
     */
    public static void updateFopsByDate(Product product, Date date) {
        for (AirProductContractRelationData relation : getContractRelations(product)) {
            for (ProductFop fop : relation.getFops()) {
                // Dates already set are kept, unlike updateClientFop, which overwrites them.
                if (fop.getOperationDate() == null) {
                    fop.setOperationDate(date);
                }
            }
        }
    }

    /**
     * Gives the client's forms of payment of the product the date and agent of the operation.
     */
    public static void updateClientFop(Product product, Date date, EntityReference<Person> agent) {
        // Overwrites any date and agent already set. Without a client relation nothing changes,
        // since the list is detached.
        for (ProductFop fop : getClientFops(product)) {
            fop.setOperationDate(date);
            fop.setAgent(agent);
        }
    }

    /**
     * The air products of the product's booking file that are duplicates made of it (duplicates
     * whose related product is it).
     */
    public static List<Product> getDuplicateByRelatedProduct(Product product) {
        List<Product> result = new ArrayList<>();
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        // Without a uid, nothing can point at the product.
        if (bookingFile == null || product.getUid() == null) {
            return result;
        }
        // Every reservation of the booking file is searched, not only the product's own.
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct item : reservation.getProducts()) {
                if (item instanceof Product && item != product && ((Product) item).isDuplicate()
                        && product.getUid().equals(((Product) item).getRelatedProductUID())) {
                    result.add((Product) item);
                }
            }
        }
        return result;
    }

    /**
     * Gives the product copies (with new uids) of the fare components given in place of its own.
     */
    public static void setClonedSegmentTariffs(Product product, List<SegmentTariff> tariffs) throws Exception {
        // All clones are made before the list is replaced, so an exception while copying leaves
        // the product's tariffs unchanged.
        List<SegmentTariff> clones = new ArrayList<>();
        for (SegmentTariff tariff : tariffs) {
            SegmentTariff clone = new SegmentTariff();
            XCloneModelHelper.copy(tariff, clone, true);
            clones.add(clone);
        }
        product.getSegmentTariffs().clear();
        product.getSegmentTariffs().addAll(clones);
    }
}
