/*
 * Links a batch of billing items to every shipment in the current shipments batch. The items are
 * wrapped once as references into the billing items list, published under
 * BILLING_ITEMS_LIST_TO_INCLUDE and appended to each shipment. Each shipment then gets the context
 * date and a service period. The billing items and their FOP components are pointed back at the
 * shipment, and the batch's applied rules are added to the shipment's entry in the
 * SHIPMENT_APPLIED_RULES map.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.ShipmentsDateRulesHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShipmentsProductsIncludeUpdateShipmentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItemHoldersBatch billingItemsHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        EntityContainer<BillingItemsList> billingItemsListContainer = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        Map<EntityReference<Shipment>, List<AppliedRule>> appliedRulesMap = context.getObject(IBusFinanceContextKeys.SHIPMENT_APPLIED_RULES);
        Date date = context.getMandatoryObject(IBusFinanceContextKeys.DATE);
        List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemsList;
        Collection<BillingItemHolder> billingItemHolders = billingItemsHoldersBatch.getBillingItemHolders();
        // This list of references is built once and appended to every shipment, so each shipment
        // in the batch receives identical entries for the batch's items.
        billingItemsList = billingItemHolders.stream()
                .map(item -> new NestedEntityReference<>(billingItemsListContainer, item.getItem()))
                .collect(Collectors.toList());
        context.putObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_TO_INCLUDE, billingItemsList);
        List<EntityContainer<Shipment>> shipmentContainers = shipmentsBatch.getShipments();
        for (EntityContainer<Shipment> shipmentContainer : shipmentContainers) {
            Shipment shipment = shipmentContainer.getEntity();
            shipment.getBillingItems().addAll(billingItemsList);
            shipment.setDate(date);
            Date periodBegin=null;
            Date periodEnd = null;
            // Products are gathered after the new items were appended, so the period covers the
            // shipment's existing items together with the ones just added.
            Set<BaseProduct> products = FinanceDocumentsIbusHelper.getProductsFromBillingItemsList(shipment.getBillingItems(),null,null,storageContext);
            EntityReference<Contract> contract = shipment.getContract();
            EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract,storageContext);
            // When the shipment's contract resolves, the period comes from the contract's rules:
            // the first value is the begin and the last value is the end.
            if (contractContainer!=null){
                periodBegin=  ShipmentsDateRulesHelper.getShipmentPeriod(products,contractContainer).getFirst();
                periodEnd = ShipmentsDateRulesHelper.getShipmentPeriod(products,contractContainer).getLast();
            }
            // Product issue dates fill whichever bound the contract left null, each bound on its
            // own: products issued at t1 < t2 give begin t1 and end t2. With no contract and no
            // issue dates, both bounds stay null.
            List<Date> dates = products.stream().map(item-> ProductHandler.of(item).findIssueDate(item)).filter(Objects::nonNull).collect(Collectors.toList());
            if (periodBegin==null){
               periodBegin = dates.stream().reduce(MiscUtil::minimum).orElse(null);
            }
            if (periodEnd==null){
                periodEnd = dates.stream().reduce(MiscUtil::maximum).orElse(null);
            }
            shipment.setPeriodBegin(periodBegin);
            shipment.setPeriodEnd(periodEnd);
            // Every shipment in the loop sets itself on the same billing items, so with several
            // shipments the items end up pointing at the last one processed.
            for (BillingItem billigItem : billingItemHolders.stream().map(BillingItemHolder::getItem).collect(Collectors.toList())) {
                billigItem.setShipment(shipmentContainer.toReference());
            }
            List<NestedEntityReference<BookingFile, FopComponent>> componentReferences = billingItemHolders.stream()
                    .flatMap(item -> item.getItem().getFopComponents().stream()).collect(Collectors.toList());
            for (NestedEntityReference<BookingFile, FopComponent> componentReference : componentReferences) {
                FopComponent component = EntityStorageHelper.resolve(componentReference, storageContext);
                if (component != null) {
                    // Correction shipments go into a separate field of the component, so one
                    // component can reference a regular shipment and a correction shipment at the
                    // same time.
                    if (shipmentContainer.getEntity().isCorrection()) {
                        component.setCorrectionShipment(shipmentContainer.toReference());
                    } else {
                        component.setShipment(shipmentContainer.toReference());
                    }
                }
            }
            // All rules of the billing item holders batch are taken. Rules from the product
            // holders batch are kept only for products that this billing item batch refers to,
            // matched by nested entity uid.
            Set<String> productUids = billingItemsHoldersBatch.getBillingItemHolders().stream()
                    .map(item -> item.getItem().getProduct().getNestedEntityUid())
                    .collect(Collectors.toSet());
            // Each shipment gets its rule list on first use; rules are appended, so rules recorded
            // earlier for the shipment are kept.
            List<AppliedRule> appliedRules = appliedRulesMap.computeIfAbsent(shipmentContainer.toReference(), k -> new ArrayList<>());
            appliedRules.addAll(Stream.concat(
                    billingItemsHoldersBatch.getAppliedRules().stream(),
                    productHoldersBatch.getAppliedRules().stream()
                            .filter(item -> productUids.contains(item.getProductUid()))
            ).collect(Collectors.toList()));
        }
    }

}
