/*
 * Builds the shipment's UI supplement from stored entities and writes edited billing item names
 * back. populateSupplement resolves the referenced billing items, payment items, finance documents
 * and payment documents, sorts the billing items, splits finance documents into client and vendor
 * rows, totals each prepayment document and links each payment item to a payment document that
 * lists it. populateEntity works in the other direction: it matches billing items by uid and saves
 * only those billing item lists in which a name changed. The two methods share no fields, and each
 * depends only on its arguments and the entity storage.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentUIData;
import com.evtavan.xtrip.common.model.finance.ShipmentUIFinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.ShipmentUIFinancePrepaymentDocumentData;
import com.evtavan.xtrip.common.model.finance.ShipmentUIVendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class ShipmentSupplementHandler
        implements
        SupplementHandler<Shipment, ShipmentUIData> {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<Shipment> container, ShipmentUIData result) {
        Shipment shipment = container.getEntity();
        // One context is created per call and passed to every context-taking resolve in this
        // method; the payment document lookup at the end uses the one-argument resolve instead. In
        // the sort below, each key is consulted only when the earlier keys tie. The FOP key is the
        // highest-ranked resolved component of an item, with unresolved components dropped, and it
        // is null when nothing resolves. Sorting a parallel stream and then collecting to a list
        // still keeps the sorted order.
        EntityStorageContext context = new EntityStorageContext();
        // order: product, service type, highest FOP component, name
        List<BillingItem> itemList = FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), context).parallelStream()
                .sorted(
                        MiscUtil.comparator(
                                Arrays.<Comparator<BillingItem>>asList(
                                        MiscUtil.comparator(
                                                object -> EntityStorageHelper.resolve(object.getProduct(), context),
                                                FinanceDocumentsHelper.productComparator
                                        ),
                                        MiscUtil.comparator(
                                                BillingItem::getServiceType,
                                                FinanceDocumentsHelper.serviceTypeComparator
                                        ),
                                        MiscUtil.comparator(
                                                item -> item.getFopComponents().stream()
                                                        .map(component -> EntityStorageHelper.resolve(component, context))
                                                        .filter(Objects::nonNull)
                                                        .max(FinanceDocumentsHelper.fopComponentComparator)
                                                        .orElse(null),
                                                FinanceDocumentsHelper.fopComponentComparator
                                        ),
                                        MiscUtil.comparator(BillingItem::getName)
                                )
                        )
                )
                .collect(Collectors.toList());
        // Clearing first makes the supplement's billing items exactly the sorted list, replacing
        // anything it already held.
        result.getBillingItems().clear();
        result.getBillingItems().addAll(itemList);

        // Payment items keep the shipment's reference order, and references that resolve to null
        // are skipped, so this list can be shorter than getPaymentItems().
        PaymentItemsList paymentItemsList = new PaymentItemsList();
        shipment.getPaymentItems().forEach(paymentItemReference -> {
            PaymentItem paymentItem = EntityStorageHelper.resolve(paymentItemReference, context);
            if (paymentItem != null)
                paymentItemsList.getData().add(paymentItem);
        });
        // The final loop iterates this same list, so only payment items that resolved can receive
        // a payment-document entry.
        result.setPaymentItems(paymentItemsList);

        // The first pass keeps only documents whose isVendorDocument() is false; references that
        // do not resolve are dropped.
        List<ShipmentUIFinanceDocumentData> financeDocumentUIData = new ArrayList<>();
        shipment.getFinanceDocuments().forEach(finDocRef -> {
            EntityContainer<FinanceDocument> finDocCtr = EntityStorageHelper.resolve(finDocRef, context);
            if (finDocCtr != null) {
                FinanceDocument finDoc = finDocCtr.getEntity();
                if (!finDoc.isVendorDocument()) {
                    ShipmentUIFinanceDocumentData financeData = new ShipmentUIFinanceDocumentData();
                    financeData.setDate(finDoc.getDate());
                    financeData.setNumber(finDoc.getNumber());
                    financeData.setType(finDoc.getType());
                    financeData.setDeliveryReference(finDoc.getDelivery());
                    // The stored reference, not the resolved container, goes into the row so that
                    // the UI can point back to the document.
                    financeData.setFinanceDocumentReference(finDocRef);
                    financeDocumentUIData.add(financeData);
                }
            }
        });
        // Unlike the billing items, these rows are appended to whatever the supplement list
        // already contains.
        result.getFinanceDocuments().addAll(financeDocumentUIData);

        // The second pass resolves the same references again and keeps the vendor documents, so
        // each resolved document ends up in exactly one of the two lists.
        List<ShipmentUIVendorFinanceDocumentData> vendorFinanceDocumentUIData = new ArrayList<>();
        shipment.getFinanceDocuments().forEach(finDocRef -> {
            EntityContainer<FinanceDocument> finDocCtr = EntityStorageHelper.resolve(finDocRef, context);
            if (finDocCtr != null) {
                FinanceDocument finDoc = finDocCtr.getEntity();
                if (finDoc.isVendorDocument()) {
                    ShipmentUIVendorFinanceDocumentData financeData = new ShipmentUIVendorFinanceDocumentData();
                    financeData.setDate(finDoc.getDate());
                    financeData.setNumber(finDoc.getNumber());
                    financeData.setType(finDoc.getType());
                    financeData.setDeliveryReference(finDoc.getDelivery());
                    financeData.setFinanceDocumentReference(finDocRef);
                    vendorFinanceDocumentUIData.add(financeData);
                }
            }
        });
        result.getVendorFinanceDocuments().addAll(vendorFinanceDocumentUIData);

        // Prepayment documents come from a separate reference list and are not split by the vendor
        // flag, so every resolved one gets a row.
        List<ShipmentUIFinancePrepaymentDocumentData> financePrepaymentDocuments = new ArrayList<>();
        shipment.getPrepaymentFinanceDocuments().forEach(finDocRef -> {
            EntityContainer<FinanceDocument> finDocCtr = EntityStorageHelper.resolve(finDocRef, context);
            if (finDocCtr != null) {
                FinanceDocument finDoc = finDocCtr.getEntity();
                {
                    ShipmentUIFinancePrepaymentDocumentData financeData = new ShipmentUIFinancePrepaymentDocumentData();
                    financeData.setDate(finDoc.getDate());
                    financeData.setNumber(finDoc.getNumber());
                    financeData.setType(finDoc.getType());
                    // The amount is the sum of the document's resolved billing item totals,
                    // skipping items that have no amount or whose amount has no total. For
                    // example, totals of 100 and 50 reduce to MiscUtil.sum(100, 50). When nothing
                    // remains, the amount is null rather than zero.
                    BigDecimal amount = finDoc.getBillingItems().stream()
                            .map(itemRef -> EntityStorageHelper.resolve(itemRef, context))
                            .filter(Objects::nonNull)
                            .map(item -> item.getAmount())
                            .filter(Objects::nonNull)
                            .map(amt -> amt.getTotal())
                            .filter(Objects::nonNull)
                            .reduce((amt1, amt2) -> MiscUtil.sum(amt1, amt2)).orElse(null);
                    financeData.setAmount(amount);
                    financeData.setFinanceDocumentReference(finDocRef);
                    financePrepaymentDocuments.add(financeData);
                }
            }
        });
        result.getPrepaymentFinanceDocuments().addAll(financePrepaymentDocuments);

        // For each payment item, the first resolved payment document whose payment-item references
        // carry that item's uid supplies the map value. Items that no document lists get no entry.
        // All payment documents are resolved and scanned again for each item.
        for (PaymentItem pi : paymentItemsList.getData()) {
            shipment.getPaymentDocuments().stream().map(EntityStorageHelper::resolve)
                    .filter(Objects::nonNull).filter(doc ->
                    doc.getEntity().getPaymentItems().stream().anyMatch(ref -> TextUtil.equals(ref.getNestedEntityUid(), pi.getUid(), false)))
                    .findFirst().ifPresent(paymentDocument ->
                    result.getPaymentItemPaymentDocumentMap().put(pi, paymentDocument.toReference()));
        }
    }

    @Override
    public Class<Shipment> getEntityClass() {
        return Shipment.class;
    }

    @Override
    public Class<ShipmentUIData> getSupplementClass() {
        return ShipmentUIData.class;
    }

    @Override
    public void populateEntity(ShipmentUIData supplement, EntityContainer<Shipment> shipmentContainer) {
        Shipment shipment = shipmentContainer.getEntity();
        EntityStorageContext context = new EntityStorageContext();
        // Collectors.toMap throws IllegalStateException if two supplement billing items share a
        // uid, so uids in the supplement must be unique.
        Map<String, BillingItem> supplementBillingItemUids = supplement.getBillingItems().stream().collect(Collectors.toMap(item -> item.getUid(), item -> item));
        // The shipment's billing items are grouped by the billing item list that contains them, so
        // each list can be saved once.
        Map<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemListGroups = FinanceDocumentHelper.getBillingItemsLists(shipment.getBillingItems(), context);
        for (Map.Entry<EntityContainer<BillingItemsList>, Collection<BillingItem>> billingItemListGroup : billingItemListGroups.entrySet()) {
            EntityContainer<BillingItemsList> billingItemsListContainer = billingItemListGroup.getKey();
            Collection<BillingItem> billingItems = billingItemListGroup.getValue();
            // The flag records whether any item in this list changed, so lists with no changes are
            // not saved.
            boolean save = false;
            for (BillingItem billingItem : billingItems) {
                BillingItem supplementBillingItem = supplementBillingItemUids.get(billingItem.getUid());
                // Only the name is copied back. Items missing from the supplement keep their
                // stored values, and names that TextUtil.isSame treats as equal cause no write.
                if (supplementBillingItem != null && !TextUtil.isSame(supplementBillingItem.getName(), billingItem.getName())) {
                    billingItem.setName(supplementBillingItem.getName());
                    save = true;
                }
            }
            if(save) {
                // The changed items belong to this container, so saving the container is what
                // stores the new names.
                EntityStorage.get().save(billingItemsListContainer, false);
            }
        }
    }
}
