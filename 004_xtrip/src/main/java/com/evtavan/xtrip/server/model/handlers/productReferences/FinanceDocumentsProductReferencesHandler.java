/*
 * When products move into a new booking file, rewrites the references to them that are held by
 * finance entities reached through the shipments of their fop components. For each distinct,
 * resolvable shipment it repoints the category product and the category booking file. It then
 * walks the shipment's billing item lists, finance documents and payment item lists, moving
 * product, fop component, fop and traveller references to the new booking file. Each list or
 * document is handled at most once per call, even when several shipments share it, and an entity
 * is saved with the given data source only if something in it changed.
 */
package com.evtavan.xtrip.server.model.handlers.productReferences;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemComponent;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.model.handlers.ProductReferencesHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsProductReferencesHandler implements ProductReferencesHandler {


    @Override
    public String getUid() {
        return "financeDocumentsProductReferencesHandler";
    }

    @Override
    public void changeReferences(
            Collection<BaseProduct> products,
            EntityContainer<BookingFile> newBookingFile,
            Collection<EntityReference<BookingFile>> deletedBookingFiles,
            Map<Traveller, Traveller> travellersMap,
            String dataSource) {
        // Collecting into a set means a shipment shared by several fop components or products is
        // processed once, by EntityReference equality.
        Set<EntityReference<Shipment>> shipments = products.stream()
                .flatMap(baseProduct -> baseProduct.getFopDetalizations().values().stream())
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getShipment)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        Set<String> processedBillingItemsListUids = new HashSet<>();
        Set<String> processedPaymentItemsListUids = new HashSet<>();
        Set<String> processedFinanceDocumentsUids = new HashSet<>();

        for (EntityReference<Shipment> shipment : shipments) {
            EntityContainer<Shipment> shipmentContainer = EntityStorage.get().resolve(shipment);
            // Shipments that no longer resolve are skipped, along with all their billing, document
            // and payment references.
            if (shipmentContainer == null) {
                continue;
            }
            boolean shipmentChanged = false;

            NestedEntityReference<BookingFile, BaseProduct> categoryProduct = shipmentContainer.getEntity().getCategoryProduct();

            // Only the outer booking-file uid is replaced; the nested product uid stays, since the
            // product keeps its identity when it moves.
            if (categoryProduct != null &&
                    products.stream()
                            .map(BaseIdentity::getUid)
                            .anyMatch(categoryProduct.getNestedEntityUid()::equals)) {
                categoryProduct.setUid(newBookingFile.getUid());
                shipmentChanged = true;
            }

            // A category booking file that is among the deleted files is pointed at the new
            // booking file.
            if (deletedBookingFiles.contains(shipmentContainer.getEntity().getCategoryBookingFile())) {
                shipmentContainer.getEntity().setCategoryBookingFile(newBookingFile.toReference());
                shipmentChanged = true;
            }
            if (shipmentChanged) {
                shipmentContainer.getVersionInfo().setDataSource(dataSource);

                EntityStorage.get().save(shipmentContainer, true);
            }
            // Billing item lists are walked even if the shipment itself did not change.
            List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems = shipmentContainer.getEntity().getBillingItems();

            for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : billingItems) {
                // The check is keyed by the list uid, so a list referenced by several items or
                // shipments is processed in full on its first reference only.
                if (processedBillingItemsListUids.contains(billingItemReference.getUid())) {
                    continue;
                }
                EntityContainer<BillingItemsList> billingItemList = EntityStorage.get().resolve(billingItemReference);
                if (billingItemList == null) {
                    continue;
                }
                boolean billingItemListChanged = false;

                for (BillingItem billingItem : billingItemList.getEntity().getData()) {
                    // Only billing items whose own product is among the moved products are
                    // touched; the components, fop components, fops and traveller of other items
                    // keep their references.
                    boolean productReferenceUpdated = updateProductReference(billingItem.getProduct(), products, newBookingFile);
                    if (!productReferenceUpdated) {
                        continue;
                    }

                    billingItemListChanged = true;

                    // The component results are ignored, because the change to the list was
                    // already recorded from the item's product reference.
                    for (BillingItemComponent component : billingItem.getComponents()) {
                        updateProductReference(component.getProduct(), products, newBookingFile);
                    }
                    for (NestedEntityReference<BookingFile, FopComponent> fopComponentReference : billingItem.getFopComponents()) {
                        // A fop component reference moves only if its nested uid equals the uid of
                        // a component in a fop detalization of a moved product.
                        boolean fopComponentBelongsToProcessedProducts = products
                                .stream()
                                .flatMap(product -> product.getFopDetalizations().values().stream())
                                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                                .anyMatch(fopComponent -> fopComponent.getUid().equals(fopComponentReference.getNestedEntityUid()));

                        if (fopComponentBelongsToProcessedProducts) {
                            fopComponentReference.setUid(newBookingFile.getUid());
                        }
                    }
                    for (NestedEntityReference<BookingFile, Fop> fopReference : billingItem.getFops()) {
                        updateFopReference(fopReference, products, newBookingFile);
                    }
                    NestedEntityReference<BookingFile, Traveller> traveller = billingItem.getTraveller();
                    if (traveller != null) {
                        // The billing item holds only the traveller's uid, so the old traveller is
                        // found by scanning the map keys for that uid rather than by a direct map
                        // lookup.
                        Traveller oldTraveller = travellersMap.keySet().stream().filter(item -> item.getUid().equals(traveller.getNestedEntityUid()))
                                .findFirst().orElse(null);

                        if (oldTraveller != null) {
                            Traveller newTraveller = travellersMap.get(oldTraveller);
                            // If the old traveller maps to null, the nested uid and caption stay,
                            // but the outer uid still moves to the new booking file.
                            if (newTraveller != null) {
                                traveller.setNestedEntityUid(newTraveller.getUid());
                                traveller.setCaption(newTraveller.getName());
                            }
                            traveller.setUid(newBookingFile.getUid());
                        }
                    }
                }

                // The list is marked as processed even when unchanged, so later shipments do not
                // resolve it again.
                processedBillingItemsListUids.add(billingItemReference.getUid());
                if (billingItemListChanged) {
                    billingItemList.getVersionInfo().setDataSource(dataSource);
                    EntityStorage.get().save(billingItemList, true);
                }

            }

            for (EntityReference<FinanceDocument> financeDocumentReference : shipmentContainer.getEntity().getFinanceDocuments()) {
                if (processedFinanceDocumentsUids.contains(financeDocumentReference.getUid())) {
                    continue;
                }
                EntityContainer<FinanceDocument> financeDocument = EntityStorage.get().resolve(financeDocumentReference);
                if (financeDocument == null) {
                    continue;
                }
                boolean financeDocumentChanged = false;

                NestedEntityReference<BookingFile, BaseProduct> deliveryReference = financeDocument.getEntity().getDelivery();

                // The delivery product reference moves only when its nested uid is one of the
                // moved products.
                if (deliveryReference != null &&
                        products.stream()
                                .map(BaseIdentity::getUid)
                                .anyMatch(deliveryReference.getNestedEntityUid()::equals)) {

                    deliveryReference.setUid(newBookingFile.getUid());
                    financeDocumentChanged = true;
                }

                // Finance documents are tracked in their own processed set, separate from the item
                // lists.
                processedFinanceDocumentsUids.add(financeDocumentReference.getUid());

                if (financeDocumentChanged) {
                    financeDocument.getVersionInfo().setDataSource(dataSource);

                    EntityStorage.get().save(financeDocument, true);
                }

            }


            for (NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference : shipmentContainer.getEntity().getPaymentItems()) {
                if (processedPaymentItemsListUids.contains(paymentItemReference.getUid())) {
                    continue;
                }
                EntityContainer<PaymentItemsList> paymentItemsList = EntityStorage.get().resolve(paymentItemReference);
                if (paymentItemsList == null) {
                    continue;
                }
                boolean paymentItemListChanged = false;

                for (PaymentItem paymentItem : paymentItemsList.getEntity().getData()) {
                    for (NestedEntityReference<BookingFile, Fop> fopReference : paymentItem.getFops()) {
                        // The compound assignment evaluates updateFopReference for every fop, so
                        // each matching reference is rewritten, and any single match marks the
                        // list as changed.
                        paymentItemListChanged |= updateFopReference(fopReference, products, newBookingFile);
                    }
                }
                processedPaymentItemsListUids.add(paymentItemReference.getUid());
                if (paymentItemListChanged) {
                    paymentItemsList.getVersionInfo().setDataSource(dataSource);
                    EntityStorage.get().save(paymentItemsList, true);
                }
            }
        }
    }

    /**
     * Returns false for a null reference or a product outside the moved collection; on a match, it
     * refreshes the caption with the short name from the product's handler and sets the outer uid
     * to the new booking file.
     */
    private boolean updateProductReference(NestedEntityReference<BookingFile, BaseProduct> reference,
                                           Collection<BaseProduct> processedProducts, EntityContainer<BookingFile> bookingFileContainer) {
        if (reference != null) {

            BaseProduct product = processedProducts.stream().filter(item -> reference.getNestedEntityUid().equals(item.getUid()))
                    .findFirst()
                    .orElse(null);

            if (product != null) {
                ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);

                reference.setCaption(productHandler.generateShortProductName(product));
                reference.setUid(bookingFileContainer.getUid());
                return true;
            }
        }
        return false;
    }

    private boolean updateFopReference(NestedEntityReference<BookingFile, Fop> reference, Collection<BaseProduct> processedProducts,
                                       EntityContainer<BookingFile> bookingFileContainer) {
        // A fop belongs to the moved products when its nested uid equals the uid of any fop in any
        // contract relation of any moved product.
        boolean fopBelongsToProcessedProducts = processedProducts
                .stream()
                .flatMap(product -> GeneralProductHelper.getUnmodifiableContractRelations(product).stream())
                .flatMap(relation -> relation.getFops().stream())
                .map(BaseIdentity::getUid)
                .anyMatch(reference.getNestedEntityUid()::equals);


        if (fopBelongsToProcessedProducts) {
            reference.setUid(bookingFileContainer.getUid());
            return true;
        }
        return false;

    }
}
