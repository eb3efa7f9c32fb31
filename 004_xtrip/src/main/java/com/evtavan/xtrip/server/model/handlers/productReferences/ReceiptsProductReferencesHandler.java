/*
 * Moves receipt references from the given products onto a new booking file. changeReferences
 * gathers the receipts linked from the fop components of the products' fop detalizations and
 * resolves each one from EntityStorage. For every receipt line it rewrites the booking-file part
 * of the product, fop and fop component references whose nested uid belongs to one of the
 * processed products, leaving the nested uid as it was. It also re-owns a receipt whose owner is a
 * BookingFile, then stamps the data source and saves only the receipts where something changed.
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
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.model.handlers.ProductReferencesHandler;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ReceiptsProductReferencesHandler implements ProductReferencesHandler {

    @Override
    public String getUid() {
        return "receiptsProductReferencesHandler";
    }

    @Override
    public void changeReferences(Collection<BaseProduct> products,
                                 EntityContainer<BookingFile> newBookingFile,
                                 Collection<EntityReference<BookingFile>> deletedBookingFiles,
                                 Map<Traveller, Traveller> travellersMap,
                                 String dataSource) {

        // Components without a receipt are dropped by the null filter. Collecting into a set means
        // equal references are handled once, so a receipt shared by several components is resolved
        // and saved once per call, as long as its references compare equal.
        Set<EntityReference<Receipt>> receipts = products.stream()
                .flatMap(baseProduct -> baseProduct.getFopDetalizations().values().stream())
                .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                .map(FopComponent::getReceipt)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());


        for (EntityReference<Receipt> receipt : receipts) {
            // The receipt lines below are edited in place on this resolved container, and the same
            // container is the one saved at the end.
            EntityContainer<Receipt> receiptContainer = EntityStorage.get().resolve(receipt);

            List<ReceiptLine> receiptLines = receiptContainer.getEntity().getReceiptData().getItems();

            boolean receiptChanged = false;
            for (ReceiptLine receiptLine : receiptLines) {
                NestedEntityReference<BookingFile, BaseProduct> productReference = receiptLine.getProductReference();

                // The nested product uid is matched against every processed product uid, and only
                // the outer booking file uid is replaced. Example: a line pointing to product P1
                // in file A, with P1 among the products and the new file B, becomes (B, P1).
                // Products are streamed again for each line.
                if (productReference != null && products.stream().map(BaseIdentity::getUid).anyMatch(productReference.getNestedEntityUid()::equals)) {
                    productReference.setUid(newBookingFile.getUid());
                    receiptChanged = true;
                }

                NestedEntityReference<BookingFile, Fop> fop = receiptLine.getFop();
                if (fop != null) {
                    // Using |= keeps an earlier true, so a fop that does not match cannot undo a
                    // change already recorded for this receipt.
                    receiptChanged |= updateFopReference(fop, products, newBookingFile);
                }


                NestedEntityReference<BookingFile, FopComponent> fopComponentReference = receiptLine.getFopComponent();
                if (fopComponentReference != null) {
                    // The fop component uid is matched against all components of all the processed
                    // products' fop detalizations, which are the same components the receipts were
                    // collected from.
                    boolean fopComponentBelongsToProcessedProducts = products.stream()
                            .flatMap(product -> product.getFopDetalizations().values().stream())
                            .flatMap(fopDetalization -> fopDetalization.getComponents().stream())
                            .anyMatch(fopComponent -> fopComponent.getUid().equals(fopComponentReference.getNestedEntityUid()));

                    if (fopComponentBelongsToProcessedProducts) {
                        fopComponentReference.setUid(newBookingFile.getUid());

                        receiptChanged = true;
                    }
                }
            }

            // Only owners of type BookingFile are replaced, whatever booking file they pointed to
            // before. Receipts with a null owner or an owner of another type keep it.
            var owner = receiptContainer.getEntity().getOwner();
            if (owner != null && BookingFile.class.equals(owner.getType())) {
                receiptContainer.getEntity().setOwner(newBookingFile.toReference());
                receiptChanged = true;
            }

            // Unchanged receipts are not saved and keep their version info. For changed ones the
            // data source is set before saving, so it goes into the stored version.
            if (receiptChanged) {
                receiptContainer.getVersionInfo().setDataSource(dataSource);

                EntityStorage.get().save(receiptContainer, true);
            }

        }
    }

    /**
     * Fops are searched through each product's contract relations rather than through its fop
     * detalizations. The method returns true only when it rewrote the reference's booking file
     * uid, and leaves the reference untouched otherwise.
     */
    private boolean updateFopReference(NestedEntityReference<BookingFile, Fop> reference,
                                       Collection<BaseProduct> processedProducts,
                                       EntityContainer<BookingFile> bookingFileContainer) {

        boolean fopBelongsToProcessedProducts = processedProducts.stream()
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
