/*
 * Static helpers used while building search indexes for booking data. One group rebuilds stored
 * indexes for whole entity classes by loading each stored entity and handing it back to the
 * logical entity storage. Another answers yes/no questions about a product: whether a billing item
 * references it, and whether it is in a delivery. A third derives voiding fee amounts and rates
 * from ProductVoiding products in the same reservation through getRelatedProductValue. The rest
 * flatten a reservation's GDS system infos into string lists and copy them into index data
 * objects, optionally feeding a DataAggregator.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IndexBuilderHelper {

    private final static Logger log = LoggerFactory.getLogger(IndexBuilderHelper.class);

    /**
     * Names are split on commas with no trimming, so "A,B" rebuilds two classes while "A, B"
     * passes " B", with its space, to XHelper.getClass. An exception while resolving or listing a
     * class stops the remaining names.
     */
    public static void rebuild(String entities) throws Exception {
        String[] classList = entities.split(",");
        for (String clazz : classList) {
            rebuild(XHelper.getClass(clazz));
        }
    }

    @SuppressWarnings("unchecked")
    public static <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>>
            void rebuild(Class<E> clazz) throws Exception {
        LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();
        // Uids are listed in descending sort order. Failures on single entities below are logged
        // and skipped, so one bad record does not abort the whole class.
        List<String> uids = entityStorage.getEntityUids(clazz, null, null, true, false, SortOrder.DESC, null);
        for (String uid : uids) {
            // Starts as the uid so that a failed load is still logged with an identifier; it is
            // replaced by the entity's text once the entity is loaded.
            String containerTitle = uid;
            try {
                EntityContainer<?> etc = EntityStorage.get().load(clazz, uid);
                // Missing and VOID containers are not passed to updateIndexes.
                if (etc!=null && etc.getStatus()!= EntityStatus.VOID) {
                    containerTitle = etc.getEntity().toString();
                    entityStorage.updateIndexes((EntityContainer<E>)etc, null, false);
                }
            } catch (Exception e) {
                log.error("unable to rebuild indexes for "+containerTitle, e);
            }
        }
    }

    /**
     * Walks every billing item of every payment in the product's booking file and returns true at
     * the first item whose product uid list contains this product's uid. A file with no payments
     * gives false.
     */
    public static boolean isInFinanceDocuments(BaseProduct product) {
        for (Payment payment : product.getReservation().getBookingFile().getPayments()) {
            for (BillingItem item : payment.getBillingItems()) {
                if (item.getProductUids().contains(product.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isInDelivery(BaseProduct product) {
        // When delivery is disabled globally, the answer is false and storage is not queried.
        if (GeneralProductHelper.DELIVERY_DISABLED) {
            return false;
        }

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeliveryItemIndex.Property.type.name(), DeliveryItemType.PRODUCT));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeliveryItemIndex.Property.nestedEntityUid.name(), product.getUid()));

        // Only the count of delivery items of type PRODUCT nesting this uid is requested; any
        // count above zero means the product is in a delivery.
        query.setResultMode(ResultMode.COUNT_ONLY);

        return EntityStorage.get().search(DeliveryItemIndex.class, query).getTotalCount() > 0;
    }

    private IndexBuilderHelper() {
    }

    /**
     * Sums fee commissions over every ProductVoiding in the product's reservation whose related
     * product is this instance. With hidden=true the filter is restricted to hidden commission
     * categories; with false it passes null for categories. Returns null when no voiding refers to
     * the product. Example: two voidings with fee values 10 and 5 give 15.
     */
    public static BigDecimal getVoidFeeValue(final BaseProduct product, ContractType type, final boolean hidden) {
        return getRelatedProductValue(product, prod -> {
            return GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(ProductVoidingHelper.getUnmodifiableCommissions(prod, type),
                    GeneralProductHelper.feePropertyTypes,
                    null,
                    hidden ? GeneralProductHelper.hiddenCommissionCategories : null));
        }, (first, second) -> MiscUtil.sum(first, second));
    }

    /**
     * Same as the three-argument form with hidden set to false.
     */
    public static BigDecimal getVoidFeeValue(final BaseProduct product, ContractType type) {
        return getVoidFeeValue(product, type, false);
    }

    /**
     * Passes a null adder, so the rate comes from the first matching voiding in reservation order
     * and later voidings are ignored; getVoidFeeValue sums them instead.
     */
    public static Double getVoidFeeRate(final BaseProduct product, ContractType type, final boolean hidden) {
        return getRelatedProductValue(product,prod -> {
            return GeneralProductHelper.calculateCommissionsRateAsDouble(
                    GeneralProductHelper.filterCommissions(ProductVoidingHelper.getUnmodifiableCommissions(prod, type),
                    GeneralProductHelper.feePropertyTypes,
                    null,
                    hidden ? GeneralProductHelper.hiddenCommissionCategories : null), true);
        },null);
    }

    /**
     * Same as the three-argument form with hidden set to false.
     */
    public static Double getVoidFeeRate(final BaseProduct product, ContractType type) {
        return getVoidFeeRate(product, type, false);
    }

    /**
     * Null cost codes are dropped before the mapper runs, and the result keeps input order.
     */
    public static List<String> getCostCodeValues(List<CostCode> costCodes, Function<CostCode, String> mapper) {
        return costCodes.stream().filter(Objects::nonNull).map(mapper).collect(Collectors.toList());
    }

    /**
     * Unlike getCostCodeValues, null entries are not dropped, so the mapper receives them. Results
     * are joined with ", ": mapped values "A" and "B" give "A, B", and an empty list gives an
     * empty string.
     */
    public static String getCostCodesJoinValue(List<CostCode> costCodes, Function<CostCode, String> mapper) {
        return costCodes.stream().map(mapper).collect(Collectors.joining(", "));
    }

    /**
     * Computes a value from one voiding product for getRelatedProductValue.
     */
    interface RelatedProductCallback<T> {
        T getValue(ProductVoiding prodVoid);
    }

    /**
     * Scans all products of prod's reservation and calls clb only for ProductVoiding entries
     * related to prod. It returns null when none match.
     */
    static <T> T getRelatedProductValue(BaseProduct prod, RelatedProductCallback<T> clb, BinaryOperator<T> adder) {
        T result = null;
        for (BaseProduct bp : prod.getReservation().getProducts()) {
            if (bp instanceof ProductVoiding) {
                ProductVoiding pv = (ProductVoiding) bp;
                // Reference equality: a voiding whose related product is a different instance with
                // the same uid is not counted.
                if (pv.getRelatedProduct() == prod) {
                    T value = clb.getValue(pv);
                    // Without an adder the first match in reservation order decides the result.
                    if (adder == null) {
                        return value;
                    } else {
                        // With an adder, values fold left to right and the first match seeds the
                        // result. Example: values 10 then 5 with a summing adder give 10, then 15.
                        result = (result == null) ? value : adder.apply(result, value);
                    }
                }
            }
        }
        return result;
    }

    public static List<GdsName> getGdsNames(Reservation reservation) {
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        // Null GDS names are filtered out, so the list can be shorter than the number of system
        // infos.
        return gdsNameInfo.getSystemInfos().stream()
                .map(ReservationSystemInfo::getGdsName)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public static List<String> getRecordLocators(Reservation reservation) {
        List<String> result = new ArrayList<>();
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        for (ReservationSystemInfo systemInfo : gdsNameInfo.getSystemInfos()) {
            List<RecordLocatorInfo> recordLocators = systemInfo.getRecordLocators();
            for (RecordLocatorInfo recordLocatorInfo : recordLocators) {
                // Builds "GDS:TYPE=LOCATOR" from the enum names and the locator. For example, GDS
                // constant G, type T and locator "ABC123" give "G:T=ABC123", and a missing GDS or
                // type is printed as "null" by String.format. Each locator yields one entry, so a
                // system info without locators contributes none.
                String value = String.format("%s%s%s%s%s",
                        systemInfo.getGdsName() != null ? systemInfo.getGdsName().name() : null,
                        ":",
                        recordLocatorInfo.getType() != null ? recordLocatorInfo.getType().name() : null,
                        "=",
                        recordLocatorInfo.getRecordLocator());
                result.add(value);
            }
        }
        return result;
    }

    public static List<String> getBookingAgentDutyCodes(Reservation reservation) {
        List<String> result = new ArrayList<>();
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        for (ReservationSystemInfo systemInfo : gdsNameInfo.getSystemInfos()) {
            // One entry per system info, as "GDS:code"; null parts print as "null", for example
            // "G:null".
            result.add(String.format("%s%s%s",
                    systemInfo.getGdsName() != null ? systemInfo.getGdsName().name() : null,
                    ":",
                    systemInfo.getBookingAgentDutyCode()));
        }
        return result;
    }

    public static List<String> getBookingPccList(Reservation reservation) {
        List<String> result = new ArrayList<>();
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        for (ReservationSystemInfo systemInfo : gdsNameInfo.getSystemInfos()) {
            // Same "GDS:value" layout as the duty codes, using the booking PCC.
            result.add(String.format("%s%s%s",
                    systemInfo.getGdsName() != null ? systemInfo.getGdsName().name() : null,
                    ":",
                    systemInfo.getBookingPcc()));
        }
        return result;
    }

    /**
     * Fills the index data with every GDS-derived field of the reservation; the displayed GDS name
     * and record locator come from CommonReservationGdsNameInfoHelper. When an aggregator is
     * given, it receives the same values, except the rules GDS name, which is only set on the
     * data.
     */
    public static void updateReservationGdsNameInfo(Reservation reservation, CommonProductIndexData data, DataAggregator aggregator) {
        List<GdsName> gdsNames = getGdsNames(reservation);
        data.setGdsNames(gdsNames);

        List<String> recordLocators = getRecordLocators(reservation);
        data.setRecordLocators(recordLocators);

        GdsName displayedGdsName = CommonReservationGdsNameInfoHelper.getDisplayedGdsName(reservation);
        data.setDisplayedGdsName(displayedGdsName);

        String displayedRecordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
        data.setDisplayedRecordLocator(displayedRecordLocator);

        data.setRulesGdsName(reservation.getGdsNameInfo().getRulesGdsName());

        List<String> bookingAgentDutyCodes = getBookingAgentDutyCodes(reservation);
        data.setBookingAgentCodes(bookingAgentDutyCodes);

        List<String> bookingPccList = getBookingPccList(reservation);
        data.setBookingPccList(bookingPccList);

        if (aggregator != null) {
            aggregator.aggregate(gdsNames);
            aggregator.aggregate(recordLocators);
            aggregator.aggregate(displayedGdsName);
            aggregator.aggregate(displayedRecordLocator);
            aggregator.aggregate(bookingAgentDutyCodes);
            aggregator.aggregate(bookingPccList);
        }
    }


    /**
     * Narrower variant for FOP index data: it sets only the GDS names and the displayed GDS name,
     * and aggregates just those two.
     */
    public static void updateReservationGdsNameInfo(Reservation reservation, CommonProductFopIndexData data, DataAggregator aggregator) {
        List<GdsName> gdsNames = getGdsNames(reservation);
        data.setGdsNames(gdsNames);

        GdsName displayedGdsName = CommonReservationGdsNameInfoHelper.getDisplayedGdsName(reservation);
        data.setDisplayedGdsName(displayedGdsName);

        if (aggregator != null) {
            aggregator.aggregate(gdsNames);
            aggregator.aggregate(displayedGdsName);
        }
    }

}
