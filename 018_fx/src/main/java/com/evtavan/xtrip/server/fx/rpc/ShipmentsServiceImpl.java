/*
 * Answers client calls about shipments: it loads the products behind billing items, pages through
 * the applied-rule index rows of a shipment, and loads the version of an applied-rules entity that
 * was current at a given date. It also checks whether a shipment number is already taken. That
 * check takes the numbering serial and period from the supplier's shipment properties and turns
 * them into three flags. The flags are passed to two private searches, one over live shipment
 * indexes and one over shipments in the trash bin. Each public method checks the context first and
 * restores the thread name in a finally block, even when it throws.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ShipmentsService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.model.profile.TrashBinItem;
import com.evtavan.xtrip.common.model.profile.TrashBinItemIndex;
import com.evtavan.xtrip.common.model.profile.TrashBinItemType;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberPeriod;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberSerial;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumberHelper;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ShipmentsServiceImpl extends BaseSecureServiceImpl implements ShipmentsService {

    @Override
    public Map<NestedEntityReference<BookingFile, BaseProduct>, ProductData> getProductDatas(ServiceInvocationContext context, List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences) throws ServiceException {
        // The thread name is set before anything else so that the finally block can restore it on
        // every exit path, including a failed context check.
        DebugUtil.setThreadName("ShipmentsServiceImpl-getProductDatas");
        try {
            checkContext(context);
            Map<NestedEntityReference<BookingFile, BaseProduct>, ProductData> productDatas = new ConcurrentHashMap<>();
            EntityStorageContext storageContext = new EntityStorageContext();
            // Collecting into a Set drops duplicate product references, so billing items that
            // point to the same product resolve it only once. Billing items with no product are
            // filtered out.
            Set<NestedEntityReference<BookingFile, BaseProduct>> productReferences = FinanceDocumentHelper.getBillingItems(billingItemReferences, storageContext).stream().map(BillingItem::getProduct).filter(Objects::nonNull).collect(Collectors.toSet());
            // A product reference that does not resolve gets no entry at all, so the returned map
            // can be smaller than the set of references. Each map value holds only the resolved
            // product.
            productReferences.stream().forEach(productRef -> {
                BaseProduct product = EntityStorageHelper.resolve(productRef, storageContext);
                if (product != null) {
                    ProductData productData = productDatas.computeIfAbsent(productRef, item -> new ProductData());
                    productData.setProduct(product);
                }
            });
            return productDatas;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public boolean isShipmentWithSameNumberExists(ServiceInvocationContext context, String number, EntityReference<Shipment> currentShipment, EntityReference<Organization> supplier, NestedEntityReference<Contract, ContractCustomerInfo> contract, Date issueDate) throws ServiceException {
        DebugUtil.setThreadName("ShipmentsServiceImpl-isShipmentWithSameNumberExists");
        try {
            checkContext(context);
            ShipmentProperties shipmentsProperties = ShipmentHelper.getShipmentsProperties(supplier, false);
            // With no shipment properties for the supplier there is no numbering rule to enforce,
            // so any number is accepted.
            if (shipmentsProperties == null) {//no properties - no validation
                return false;
            }
            ConsecutiveNumberSerial serial = shipmentsProperties.getNumberSerial();
            ConsecutiveNumberPeriod period = shipmentsProperties.getNumberPeriod();
            // The serial decides whether the match must also agree on supplier and contract. The
            // period decides whether the issue date must fall in the same year or month.
            boolean agencyRequired = ConsecutiveNumberHelper.isAgencyRequred(serial);
            boolean contractRequired = ConsecutiveNumberHelper.isContractRequred(serial);
            boolean dateRequired = ConsecutiveNumberHelper.isDateRequred(period);

            // This is a short-circuit OR, so the trash bin is searched only when no live shipment
            // already uses the number. A deleted shipment still blocks its number.
            return searchExistShipment(number, currentShipment, supplier, contract, issueDate, period, agencyRequired, contractRequired, dateRequired)
                    || searchDeletedShipment(number, currentShipment, supplier, contract, issueDate, period, agencyRequired, contractRequired, dateRequired);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<ShipmentProductAppliedRulesIndex> getShipmentProductAppliedRulesIndices(ServiceInvocationContext context, EntityContainer<Shipment> shipment, String productName,
                                                                                        RuleTarget target, RuleAction action, int offset, int limit) throws ServiceException {
        DebugUtil.setThreadName("ShipmentsServiceImpl-getShipmentProductAppliedRulesIndices");
        try {
            checkContext(context);
            SearchQuery query = new SearchQuery();
            query.setOffset(offset);
            query.setLimit(limit);
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.shipment.name(), shipment.toReference()));
            if (TextUtil.nonBlank(productName)) {
                // The pattern makes this a case-insensitive substring match. For example, "tour"
                // becomes "%tour%" and also matches "City Tour Plus".
                String pattern = "%" + productName + "%";
                query.getCriteria().getCriterions().add(SearchCriterion.ilike(ShipmentProductAppliedRulesIndex.Property.shortProductName.name(), pattern));
            }
            if (target != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.target.name(), target.getId()));
            }
            if (action != null) {
                // An action filter keeps a row when the action id is one of the row's action ids.
                // A target filter, by contrast, needs an exact match.
                query.getCriteria().getCriterions().add(SearchCriterion.contains(ShipmentProductAppliedRulesIndex.Property.actions.name(), action.getId()));
            }
            // Only rule calculations made no later than the shipment's creation time are returned.
            // The eq criterion inside the OR adds no rows beyond the le criterion.
            Date date = shipment.getVersionInfo().getCreated();
            List<SearchCriterion> orCriterions = new ArrayList<>();
            orCriterions.add(SearchCriterion.le(ShipmentProductAppliedRulesIndex.Property.calculationDate.name(), date));
            orCriterions.add(SearchCriterion.eq(ShipmentProductAppliedRulesIndex.Property.calculationDate.name(), date));
            query.getCriteria().getCriterions().add(SearchCriterion.or(orCriterions.toArray(new SearchCriterion[0])));
            return EntityStorage.get().search(ShipmentProductAppliedRulesIndex.class, query).getData();
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public EntityContainer<ShipmentProductAppliedRules> getShipmentProductAppliedRulesByDate(
            ServiceInvocationContext context,
            EntityContainer<ShipmentProductAppliedRules> shipmentProductAppliedRules,
            Date date) throws ServiceException {
        DebugUtil.setThreadName("ShipmentsServiceImpl-getShipmentProductAppliedRulesByDate");
        try {
            checkContext(context);

            // A null date returns null without reading any version history.
            if (date == null) {
                return null;
            }

            // The method picks the highest version number whose modification time is at or before
            // the date. For example, with versions 1, 2 and 3 modified at t1 < t2 < t3 and a date
            // between t2 and t3, versions 1 and 2 qualify and version 2 is loaded. Versions with
            // no modification time are ignored.
            Integer versionNumber = LogicalStorage.get().getEntityStorage().getVersionInfos(shipmentProductAppliedRules.toReference()).stream()
                    .filter(item -> item.getModified() != null && !date.before(item.getModified()))
                    .map(VersionInfo::getVersionNumber)
                    .max(Comparator.naturalOrder())
                    .orElse(null);

            // When the date is earlier than every recorded modification, no version qualifies and
            // the result is null.
            if (versionNumber == null) {
                return null;
            }

            return EntityStorage.get().load(shipmentProductAppliedRules.getEntityType(), shipmentProductAppliedRules.getUid(), versionNumber);


        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Counts indexed shipments that use the number, apart from the current shipment, and narrows
     * the count by the flags. Nothing is loaded beyond the count, since only whether it is above
     * zero matters.
     */
    private boolean searchExistShipment(String number, EntityReference<Shipment> currentShipment, EntityReference<Organization> supplier, NestedEntityReference<Contract, ContractCustomerInfo> contract, Date issueDate, ConsecutiveNumberPeriod period, boolean agencyRequired, boolean contractRequired, boolean dateRequired) {
        SearchQuery query = new SearchQuery();//exists exactly same shipment
        query.setLimit(1);
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentIndex.Property.systemNumber.name(), number));
        // This excludes the shipment being edited, so re-saving it does not report a clash with
        // itself.
        query.getCriteria().getCriterions().add(SearchCriterion.ne("containerUid", currentShipment.getUid()));
        if (agencyRequired) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentIndex.Property.supplier.name(), supplier));
        }
        if (contractRequired) {
            // The index stores the contract as a plain reference, so the nested reference is
            // rebuilt from its uid, type and caption. With contract required but none given, the
            // criterion compares against null.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ShipmentIndex.Property.contract.name(), (contract != null) ? new EntityReference<>(contract.getUid(), contract.getType(), contract.getCaption()) : null));
        }
        // With no issue date, the period restriction is skipped and any date matches. For MONTH,
        // an issue date in the middle of a month gives a range from that month's first day to its
        // last.
        if (dateRequired && issueDate != null) {
            Date startDate;
            Date endDate;
            switch (period) {
                case YEAR:
                    startDate = MiscUtil.getYearBegin(issueDate);
                    endDate = MiscUtil.getYearEnd(issueDate);
                    break;
                case MONTH:
                    startDate = MiscUtil.getMonthBegin(issueDate);
                    endDate = MiscUtil.getMonthEnd(issueDate);
                    break;
                default:
                    // Only YEAR and MONTH periods are handled here. A period that isDateRequred
                    // accepts but that is neither of these throws IllegalStateException out of the
                    // service call.
                    throw new IllegalStateException("Unsupported period: " + period);
            }
            query.getCriteria().getCriterions().add(SearchCriterion.between(ShipmentIndex.Property.date.name(), startDate, endDate));
        }
        return EntityStorage.get().search(ShipmentIndex.class, query).getTotalCount() > 0;
    }

    /**
     * Checks trash bin entries of shipment type that carry the same number, apart from the current
     * shipment. It applies the supplier, contract and date rules to the stored shipment and
     * returns true at the first entry that passes all of them.
     */
    private boolean searchDeletedShipment(String number, EntityReference<Shipment> currentShipment, EntityReference<Organization> supplier, NestedEntityReference<Contract, ContractCustomerInfo> contract,
                                          Date issueDate, ConsecutiveNumberPeriod period, boolean agencyRequired, boolean contractRequired, boolean dateRequired) {
        SearchQuery query = new SearchQuery();//exists exactly same shipment in basket
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TrashBinItemIndex.Property.type.name(), TrashBinItemType.SHIPMENT));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TrashBinItemIndex.Property.deletedUid.name(), currentShipment.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TrashBinItemIndex.Property.number.name(), number));
        // Each index row is resolved to its trash bin item. Entries whose item, restore data or
        // stored versions are missing or empty are skipped instead of failing the check.
        for (TrashBinItemIndex index : EntityStorage.get().search(TrashBinItemIndex.class, query).getData()) {
            EntityContainer<TrashBinItem> trashBinItem = EntityStorage.get().resolve(index.getSource());
            if (EntityStorageHelper.isEmpty(trashBinItem)) {
                continue;
            }
            if (trashBinItem.getEntity().getRestoreData() == null) {
                continue;
            }
            if (trashBinItem.getEntity().getRestoreData().getVersions().isEmpty()) {
                continue;
            }
            // Only the first stored version is compared, so supplier, contract and date are taken
            // from that version of the deleted shipment.
            EntityContainer<Shipment> shipmentContainer = trashBinItem.getEntity().getRestoreData().getVersions().get(0);
            if (EntityStorageHelper.isEmpty(shipmentContainer)) {
                continue;
            }
            if (agencyRequired && !MiscUtil.equals(supplier, shipmentContainer.getEntity().getSupplier())) {
                continue;
            }
            // Unlike the live search, a null contract here means the contract is not compared at
            // all, even when the serial requires it.
            if (contractRequired && contract != null && !MiscUtil.equals(contract, shipmentContainer.getEntity().getContract())) {
                continue;
            }
            if (dateRequired && issueDate != null) {
                Date startDate;
                Date endDate;
                switch (period) {
                    case YEAR:
                        startDate = MiscUtil.getYearBegin(issueDate);
                        endDate = MiscUtil.getYearEnd(issueDate);
                        break;
                    case MONTH:
                        startDate = MiscUtil.getMonthBegin(issueDate);
                        endDate = MiscUtil.getMonthEnd(issueDate);
                        break;
                    default:
                        throw new IllegalStateException("Unsupported period: " + period);
                }
                if (!MiscUtil.isBetween(startDate, endDate, shipmentContainer.getEntity().getDate())) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

}
