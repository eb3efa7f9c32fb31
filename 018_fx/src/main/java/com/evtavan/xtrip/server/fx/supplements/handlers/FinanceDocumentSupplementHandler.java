/*
 * Fills the UI data for a finance document and writes the user's billing item edits back to
 * storage. populateSupplement resolves and sorts the billing items, resolves payment items and
 * related shipments, and links each payment item to the first payment document that lists it.
 * populateEntity matches UI billing items to stored ones by UID within each BillingItemsList
 * container. It updates names, and for prepayments without products also payment type and amount,
 * then removes deleted items. Changed lists are saved, leftover UI items are added as new items
 * with references from the document, and references to deleted items are dropped from the
 * document.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentUIData;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentUIShipmentData;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class FinanceDocumentSupplementHandler implements SupplementHandler<FinanceDocument,
        FinanceDocumentUIData> {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<FinanceDocument> container,
                                   FinanceDocumentUIData supplement) {
        FinanceDocument financeDocument = container.getEntity();
        // One context is shared by the billing item, payment item and shipment lookups in this
        // call.
        EntityStorageContext storageContext = new EntityStorageContext();
        // Items are ordered by a comparator built from, in this order, the resolved product, the
        // service type, the highest resolved FOP component, or null when none resolve, and the
        // name; sorted keeps that order even on a parallel stream when collected to a list.
        List<BillingItem> billingItems = FinanceDocumentHelper.getBillingItems(financeDocument.getBillingItems(), storageContext).parallelStream()
                .sorted(MiscUtil.comparator(Arrays.asList(
                        MiscUtil.comparator(item -> EntityStorageHelper.resolve(item.getProduct(), storageContext), FinanceDocumentsHelper.productComparator),
                        MiscUtil.comparator(BillingItem::getServiceType, FinanceDocumentsHelper.serviceTypeComparator),
                        MiscUtil.comparator(item -> item.getFopComponents().stream()
                                .map(component -> EntityStorageHelper.resolve(component, storageContext))
                                .filter(Objects::nonNull)
                                .max(FinanceDocumentsHelper.fopComponentComparator).orElse(null),
                                FinanceDocumentsHelper.fopComponentComparator),
                        MiscUtil.comparator(BillingItem::getName))))
                .collect(Collectors.toList());
        // Billing items are replaced, while related shipments below are appended to whatever the
        // supplement already holds.
        supplement.getBillingItems().clear();
        supplement.getBillingItems().addAll(billingItems);
        PaymentItemsList paymentItems = new PaymentItemsList();
        // Payment references that do not resolve are skipped.
        financeDocument.getPaymentItems().forEach(payment -> {
            PaymentItem item = EntityStorageHelper.resolve(payment, storageContext);
            if (item != null)
                paymentItems.getData().add(item);
        });
        supplement.setPaymentItems(paymentItems);
        List<FinanceDocumentUIShipmentData> relatedShipments = new ArrayList<>();
        financeDocument.getRelatedShipments().forEach(shipmentRef -> {
            EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, storageContext);
            if(shipmentCtr != null) {
                Shipment shipmentEntity = shipmentCtr.getEntity();
                FinanceDocumentUIShipmentData shipmentData = new FinanceDocumentUIShipmentData();
                shipmentData.setDate(shipmentEntity.getDate());
                shipmentData.setNumber(shipmentEntity.getNumber());
                // The original reference is kept alongside the copied date and number.
                shipmentData.setShipmentReference(shipmentRef);
                relatedShipments.add(shipmentData);
            }
        });
        supplement.getRelatedShipments().addAll(relatedShipments);
        // For each payment item, the first payment document whose payment item references include
        // that item's UID is recorded; items found in no document get no map entry.
        for (PaymentItem pi : paymentItems.getData()) {
            financeDocument.getPaymentDocuments().stream()
                    .map(EntityStorageHelper::resolve)
                    .filter(Objects::nonNull)
                    .filter(doc -> doc.getEntity().getPaymentItems().stream()
                            .anyMatch(ref->TextUtil.equals(ref.getNestedEntityUid(), pi.getUid(), false)))
                    .findFirst()
                    .ifPresent(paymentDocument ->
                            supplement.getPaymentItemPaymentDocumentMap().put(pi, paymentDocument.toReference()));
        }
    }

    @Override
    public Class<FinanceDocument> getEntityClass() {
        return FinanceDocument.class;
    }

    @Override
    public Class<FinanceDocumentUIData> getSupplementClass() {
        return FinanceDocumentUIData.class;
    }

    @Override
    public void populateEntity(FinanceDocumentUIData supplement,
                               EntityContainer<FinanceDocument> container) {
        FinanceDocument financeDocument = container.getEntity();
        EntityStorageContext storageContext = new EntityStorageContext();
        // Also acts as the set of unmatched UI items: matched UIDs are removed below, so what
        // remains at the end is new.
        Map<String, BillingItem> supplementBillingItemUids = supplement.getBillingItems().stream().collect(Collectors.toMap(BaseIdentity::getUid, item -> item));
        Map<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemListGroups = FinanceDocumentHelper.getBillingItemsLists(financeDocument.getBillingItems(), storageContext);
        for (Map.Entry<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemListGroup : billingItemListGroups.entrySet()) {
            EntityContainer<BillingItemsList> billingItemsListContainer = billingItemListGroup.getKey();
            Collection<BillingItem> billingItems = billingItemListGroup.getValue();
            // A list is saved only if at least one of its items changed or was removed.
            boolean save = false;
            for (BillingItem billingItem : billingItems) {
                BillingItem supplementBillingItem = supplementBillingItemUids.get(billingItem.getUid());
                if (supplementBillingItem != null) {
                    if (!TextUtil.isSame(supplementBillingItem.getName(), billingItem.getName())) {
                        billingItem.setName(supplementBillingItem.getName());
                        save = true;
                    }
                    // Payment type and amount are editable only on prepayment document types, and
                    // only when no item in this list has a product.
                    if (FinanceDocumentsHelper.isPrepayment(financeDocument.getType())
                            && billingItems.stream().allMatch(bi -> bi.getProduct() == null)) {
                        if (supplementBillingItem.getPaymentType() != billingItem.getPaymentType()) {
                            billingItem.setPaymentType(supplementBillingItem.getPaymentType());
                            save = true;
                        }
                        // A null UI amount leaves the stored amount alone; BigDecimal.equals
                        // compares scale, so 10.0 against 10.00 still counts as a change and is
                        // saved.
                        if (supplementBillingItem.getAmount() != null && !supplementBillingItem.getAmount().equals(billingItem.getAmount())) {
                            billingItem.setAmount(supplementBillingItem.getAmount());
                            save = true;
                        }
                    }
                    supplementBillingItemUids.keySet().removeIf(bi -> bi.equals(billingItem.getUid()));
                }
            }
            for (String deletedBillingItemUid : supplement.getDeletedBillingItemUids()) {
                // Deletions are tried on every list; |= keeps an earlier true from a name or
                // amount change.
                save |= billingItemsListContainer.getEntity().getData().removeIf(billingItemToRemove -> deletedBillingItemUid.equals(billingItemToRemove.getUid()));
            }
            if (save) {
                billingItemsListContainer.getVersionInfo().setDataSource("finance-document-save");
                EntityStorage.get().save(billingItemsListContainer, true);
            }
        }
        if (!supplementBillingItemUids.isEmpty()) {
            // New items go into the first container the grouping map yields, or into a new list
            // when the document has no billing items yet.
            EntityContainer<BillingItemsList> billingItemsListContainer = CollectionUtil.head(billingItemListGroups.keySet());
            if (billingItemsListContainer == null) {
                billingItemsListContainer = EntityContainer.create(new BillingItemsList());
            }
            billingItemsListContainer.getEntity().getData().addAll(supplementBillingItemUids.values());
            for (BillingItem billingItem : supplementBillingItemUids.values()) {
                // Each new item gets a reference from the document to its place in the list.
                financeDocument.getBillingItems().add(new NestedEntityReference<>(billingItemsListContainer, billingItem));
            }
            billingItemsListContainer.getVersionInfo().setDataSource("finance-document-save");
            EntityStorage.get().save(billingItemsListContainer, true);
        }
        // Document references to deleted items are removed after the lists themselves were
        // updated.
        for (String deletedBillingItemUid : supplement.getDeletedBillingItemUids()) {
            financeDocument.getBillingItems().removeIf(billingItemReference -> deletedBillingItemUid.equals(billingItemReference.getNestedEntityUid()));
        }
    }
}
