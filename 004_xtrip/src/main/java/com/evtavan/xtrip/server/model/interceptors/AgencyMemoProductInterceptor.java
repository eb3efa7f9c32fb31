/*
 * Keeps agency-memo products' customer and supplier links mutually consistent across booking
 * files. Links pair crosswise: when a product's customer link names another product, that
 * product's supplier link is pointed back at it, and the reverse holds for supplier links. On
 * save, links that are new or changed since the previous version are mirrored, and links that were
 * dropped or replaced are cleared on their targets. On delete, every link of the file's products
 * is cleared on its target. This work runs in a session callback with the containers captured at
 * interception time; save also sets each memo's payment currency immediately.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

public class AgencyMemoProductInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        // Integer.MAX_VALUE - 2 as a double, far above the 2.0x priorities of the other product
        // interceptors here.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Only containers whose entity type is exactly BookingFile are handled.
        if (!BookingFile.class.equals(data.getEntityType())) {
            return;
        }
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) data;
        // The previous version is captured now, before the callback runs, and may be null;
        // clearOldLinks then does nothing.
        EntityContainer<BookingFile> oldBookingFile = LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getOldCtr();
        // The intersection cast makes the lambda itself serializable; its captured containers must
        // then be serializable too for serialization to succeed.
        ss.addCallback((Callback & Serializable) (callback) -> {
            // Clears, on their targets, both links of every product in the deleted file;
            // clearOldLinks then also covers links held only by the previous version.
            for (AgencyMemoProduct product : BookingHelper.getProductsList(bookingFile.getEntity(), AgencyMemoProduct.class)) {
                removeAgencyMemoProductLink(bookingFile, product, product.getCustomerAgencyMemo());
                removeAgencyMemoProductLink(bookingFile, product, product.getSupplierAgencyMemo());
            }
            clearOldLinks(bookingFile, oldBookingFile);
        });
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!BookingFile.class.equals(data.getEntityType())) {
            return;
        }
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) data;
        EntityContainer<BookingFile> oldBookingFile = LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getOldCtr();
        ss.addCallback((Callback & Serializable) (callback) -> {
            for (AgencyMemoProduct product : BookingHelper.getProductsList(bookingFile.getEntity(), AgencyMemoProduct.class)) {
                // Without a previous version every product counts as new.
                AgencyMemoProduct oldProduct = oldBookingFile == null ? null : BookingHelper.findProduct(oldBookingFile.getEntity(), product.getUid(), AgencyMemoProduct.class);
                // A new product mirrors each of its non-null links; an existing one mirrors only
                // links that differ from its old version, and unchanged links are skipped.
                if (oldProduct == null) {
                    if(product.getCustomerAgencyMemo() != null){
                        setSupplierLink(bookingFile, product, product.getCustomerAgencyMemo());
                    }
                    if(product.getSupplierAgencyMemo() != null){
                        setCustomerLink(bookingFile, product, product.getSupplierAgencyMemo());
                    }
                } else {
                    if (product.getCustomerAgencyMemo() != null && !product.getCustomerAgencyMemo().equals(oldProduct.getCustomerAgencyMemo())) {
                        setSupplierLink(bookingFile, product, product.getCustomerAgencyMemo());
                    }
                    if (product.getSupplierAgencyMemo() != null && !product.getSupplierAgencyMemo().equals(oldProduct.getSupplierAgencyMemo())) {
                        setCustomerLink(bookingFile, product, product.getSupplierAgencyMemo());
                    }
                }
            }
            // Mirroring runs before clearing. Example: A's customer link moves from B to C;
            // setSupplierLink points C's supplier link at A, then clearOldLinks sees the old link
            // B differ and removes from B any link naming A's uid.
            clearOldLinks(bookingFile, oldBookingFile);
        });
        // Runs immediately during interception, not in the callback, so the currency is reset on
        // every save.
        for (Reservation res : bookingFile.getEntity().getReservations()) {
            for (BaseProduct baseProduct : res.getProducts()) {
                if (baseProduct instanceof AgencyMemoProduct) {
                    AgencyMemoProduct product = (AgencyMemoProduct) baseProduct;
                    // Falls back to the local currency when the contract does not resolve and also
                    // when it resolves with a null payment currency, since Optional.map turns a
                    // null result into an empty Optional.
                    product.setPaymentCurrency(Optional.ofNullable(EntityStorage.get().resolve(product.getContract())).map(item -> item.getEntity().getPaymentCurrency()).orElse(DictHelper.getLocalCurrency()));
                }
            }
        }
    }

    /**
     * The target is the product that reference names, and it gets its customer link pointed at
     * this product. A target in the same file is edited in place without a separate save. One in
     * another file is resolved, and it is changed and saved only when its link differs, so
     * repeated saves do not rewrite an already linked file.
     */
    private void setCustomerLink(EntityContainer<BookingFile> bookingFile, AgencyMemoProduct product, NestedEntityReference<BookingFile, AgencyMemoProduct> reference) {
        NestedEntityReference<BookingFile, AgencyMemoProduct> productReference =
                new NestedEntityReference<>(bookingFile, product, product.getSystemNumber());
        if (bookingFile.getUid().equals(reference.getUid())) {
            AgencyMemoProduct relatedProduct = BookingHelper.findProduct(bookingFile.getEntity(), reference.getNestedEntityUid(), AgencyMemoProduct.class);
            if (relatedProduct != null) {
                relatedProduct.setCustomerAgencyMemo(productReference);
            }
        } else {
            MiscUtil.Pair<EntityContainer<BookingFile>, AgencyMemoProduct> relatedProductPair = EntityStorageHelper.resolveDetailed(reference);
            // An unresolvable reference is ignored and leaves the link one-sided.
            if (relatedProductPair == null) {
                return;
            }
            EntityContainer<BookingFile> relatedBookingFile = relatedProductPair.getFirst();
            AgencyMemoProduct relatedProduct = relatedProductPair.getSecond();
            if (!productReference.equals(relatedProduct.getCustomerAgencyMemo())) {
                relatedProduct.setCustomerAgencyMemo(productReference);
                relatedBookingFile.getVersionInfo().setDataSource("agency-memo-product-interceptor");
                EntityStorage.get().save(relatedBookingFile, true);
            }
        }
    }

    /**
     * Mirror of setCustomerLink that writes the target's supplier link instead.
     */
    private void setSupplierLink(EntityContainer<BookingFile> bookingFile, AgencyMemoProduct product, NestedEntityReference<BookingFile, AgencyMemoProduct> reference) {
        NestedEntityReference<BookingFile, AgencyMemoProduct> productReference =
                new NestedEntityReference<>(bookingFile, product, product.getSystemNumber());
        if (bookingFile.getUid().equals(reference.getUid())) {
            AgencyMemoProduct relatedProduct = BookingHelper.findProduct(bookingFile.getEntity(), reference.getNestedEntityUid(), AgencyMemoProduct.class);
            if (relatedProduct != null) {
                relatedProduct.setSupplierAgencyMemo(productReference);
            }
        } else {
            MiscUtil.Pair<EntityContainer<BookingFile>, AgencyMemoProduct> relatedProductPair = EntityStorageHelper.resolveDetailed(reference);
            if (relatedProductPair == null) {
                return;
            }
            EntityContainer<BookingFile> relatedBookingFile = relatedProductPair.getFirst();
            AgencyMemoProduct relatedProduct = relatedProductPair.getSecond();
            if (!productReference.equals(relatedProduct.getSupplierAgencyMemo())) {
                relatedProduct.setSupplierAgencyMemo(new NestedEntityReference<>(bookingFile, product, product.getSystemNumber()));
                relatedBookingFile.getVersionInfo().setDataSource("agency-memo-product-interceptor");
                EntityStorage.get().save(relatedBookingFile, true);
            }
        }
    }

    /**
     * For each product in the previous version: one that has left the file clears both of its old
     * links' targets, while one still present clears only targets whose link it has changed or
     * dropped.
     */
    private void clearOldLinks(EntityContainer<BookingFile> bookingFile, EntityContainer<BookingFile> oldBookingFile) {
        if (oldBookingFile == null) {
            return;
        }
        for (AgencyMemoProduct oldProduct : BookingHelper.getProductsList(oldBookingFile.getEntity(), AgencyMemoProduct.class)) {
            AgencyMemoProduct product = BookingHelper.findProduct(bookingFile.getEntity(), oldProduct.getUid(), AgencyMemoProduct.class);
            if (product == null) {
                removeAgencyMemoProductLink(bookingFile, oldProduct, oldProduct.getCustomerAgencyMemo());
                removeAgencyMemoProductLink(bookingFile, oldProduct, oldProduct.getSupplierAgencyMemo());
            } else {
                if (oldProduct.getCustomerAgencyMemo() != null && !oldProduct.getCustomerAgencyMemo().equals(product.getCustomerAgencyMemo())) {
                    removeAgencyMemoProductLink(bookingFile, oldProduct, oldProduct.getCustomerAgencyMemo());
                }
                if (oldProduct.getSupplierAgencyMemo() != null && !oldProduct.getSupplierAgencyMemo().equals(product.getSupplierAgencyMemo())) {
                    removeAgencyMemoProductLink(bookingFile, oldProduct, oldProduct.getSupplierAgencyMemo());
                }
            }
        }
    }

    /**
     * Follows the same same-file or other-file split as the link setters, but saves another file
     * only when clearLinksInProduct reports a change; a null reference does nothing.
     */
    private void removeAgencyMemoProductLink(EntityContainer<BookingFile> bookingFile, AgencyMemoProduct product, NestedEntityReference<BookingFile, AgencyMemoProduct> reference) {
        if (reference == null) {
            return;
        }
        if (bookingFile.getUid().equals(reference.getUid())) {
            AgencyMemoProduct relatedProduct = BookingHelper.findProduct(bookingFile.getEntity(), reference.getNestedEntityUid(), AgencyMemoProduct.class);
            if (relatedProduct != null) {
                clearLinksInProduct(relatedProduct, product);
            }
        } else {
            MiscUtil.Pair<EntityContainer<BookingFile>, AgencyMemoProduct> relatedProductPair = EntityStorageHelper.resolveDetailed(reference);
            if (relatedProductPair == null) {
                return;
            }
            EntityContainer<BookingFile> relatedBookingFile = relatedProductPair.getFirst();
            AgencyMemoProduct relatedProduct = relatedProductPair.getSecond();
            boolean changed = clearLinksInProduct(relatedProduct, product);
            if (changed) {
                relatedBookingFile.getVersionInfo().setDataSource("agency-memo-product-interceptor");
                EntityStorage.get().save(relatedBookingFile, true);
            }
        }
    }

    /**
     * The first argument is the target whose links are cleared, and the second is the product
     * being unlinked; callers pass them in that order. Both target links are checked, so whichever
     * direction points back is cleared. Example: a target with a customer link to A and a supplier
     * link to D, called with A, loses only its customer link and returns true.
     */
    private boolean clearLinksInProduct(AgencyMemoProduct product, AgencyMemoProduct relatedProduct) {
        boolean changed = false;
        if (product.getCustomerAgencyMemo() != null && relatedProduct.getUid().equals(product.getCustomerAgencyMemo().getNestedEntityUid())) {
            product.setCustomerAgencyMemo(null);
            changed = true;
        }
        if (product.getSupplierAgencyMemo() != null && relatedProduct.getUid().equals(product.getSupplierAgencyMemo().getNestedEntityUid())) {
            product.setSupplierAgencyMemo(null);
            changed = true;
        }
        return changed;
    }

}
