/*
 * Records billing status history on each booking file save. Every product gets a new
 * ProductBillingDataChangeEntry whenever its effective status differs from the status of its last
 * recorded entry. The previous stored version of the booking, read from the storage operation
 * context, decides which products are new; a new product's history is reset first. The entry's
 * source comes from the thread's storage action source or, failing that, from parameters of the
 * global operation context. removeDuplicatedEntries is public and static, so code outside the save
 * path can collapse repeated statuses the same way.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeDataSource;
import com.evtavan.xtrip.common.model.booking.statistics.ProductBillingDataChangeEntry;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Interceptor formed statistics about changing product status from issue to sale or exchange
 *
 * The rule is: each change in the product status add 1 entry of the source that initiated the booking file save operation
 *
 */
public class ProductBillingDataChangeInterceptor implements EntityInterceptor {
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Exact class equality, so subclasses of BookingFile are not handled.
        if (!BookingFile.class.equals(data.getEntityType())) {
            return;
        }
        EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>) data;

        EntityContainer<BookingFile> oldBookingFileContainer = null;
        // Without a global operation context the old version stays null, and every product is
        // treated as new and has its history cleared.
        if (LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) {
            oldBookingFileContainer =
                    (EntityContainer<BookingFile>) LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        }

        for (Reservation res : bookingCtr.getEntity().getReservations()) {
            for (BaseProduct prod : res.getProducts()) {
                // Products absent from the previous version start a fresh history, so recording
                // begins with the save in which a product first appears.
                if (oldBookingFileContainer == null ||
                        BookingHelper.findProduct(oldBookingFileContainer.getEntity(), prod.getUid()) == null) {
                    prod.getBillingDataChangeEntries().clear();
                    prod.setBillingDataChangeEntriesInitialized(true);
                }
                ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(prod);
                ProductStatus productStatus = handler.getStatus(prod);
                // A product whose own status is EXCHANGE gets no entry; an exchange is recorded
                // only through the sale that replaces it, below.
                if (productStatus == ProductStatus.EXCHANGE) {
                    continue;
                }
                // Example: a SELL product whose previous product is EXCHANGE is recorded as
                // EXCHANGE, so the sale after an exchange counts as an exchange.
                if (handler.getStatus(prod) == ProductStatus.SELL &&
                        handler.getPreviousProduct(prod) != null &&
                        handler.getStatus(handler.getPreviousProduct(prod)) == ProductStatus.EXCHANGE) {
                    productStatus = ProductStatus.EXCHANGE;
                }
                // Collapsed first so the last entry read below reflects the cleaned history.
                removeDuplicatedEntries(prod.getBillingDataChangeEntries());
                ProductStatus statisticsStatus = null;
                int idx = 0;
                // With an empty history the version is 0 and the last status is null, so a product
                // with a non-null status always gets its first entry.
                if (!prod.getBillingDataChangeEntries().isEmpty()) {
                    ProductBillingDataChangeEntry lastEntry =
                            prod.getBillingDataChangeEntries().get(prod.getBillingDataChangeEntries().size() - 1);
                    // Example: last entry version 2 with status SELL and effective status EXCHANGE
                    // gives a new entry with version 3 and status EXCHANGE.
                    idx = lastEntry.getVersion() + 1;
                    statisticsStatus = lastEntry.getStatus();
                }
                // Same status as the last entry adds nothing, so repeated saves without a status
                // change leave the history as it is.
                if (statisticsStatus != productStatus) {
                    ProductBillingDataChangeEntry entry = new ProductBillingDataChangeEntry();
                    entry.setDate(new Date());
                    entry.setSource(getDataSource());
                    entry.setStatus(productStatus);
                    entry.setVersion(idx);
                    prod.getBillingDataChangeEntries().add(entry);
                }
            }
        }
    }

    /**
     * Compares each entry with the last kept status and keeps the first entry. The list is
     * rewritten only if something was dropped, and versions are not renumbered: SELL v0, SELL v1,
     * EXCHANGE v2, EXCHANGE v3, SELL v4 becomes SELL v0, EXCHANGE v2, SELL v4.
     */
    public static void removeDuplicatedEntries(List<ProductBillingDataChangeEntry> prodEntries) {
        // drops entries repeating the status of the previous one (for example sale -> sale)

        List<ProductBillingDataChangeEntry> entries = new ArrayList<>(prodEntries);
        ProductStatus lastStatus = null;
        boolean hasDeletedEntries = false;
        for (ProductBillingDataChangeEntry entry : prodEntries) {
            if (lastStatus == null) {
                lastStatus = entry.getStatus();
                continue;
            }
            if (entry.getStatus() == lastStatus) {
                entries.remove(entry);
                hasDeletedEntries = true;
            } else {
                lastStatus = entry.getStatus();
            }
        }
        if (hasDeletedEntries) {
            prodEntries.clear();
            prodEntries.addAll(entries);
        }

    }
    private ProductBillingDataChangeDataSource getDataSource() {
        // The thread-local source wins; the operation context parameter is consulted only when the
        // thread has none.
        EntityStorageThreadContext.ActionSource actionSource=EntityStorageThreadContext.getActionSource();
        if(actionSource==null) {
             actionSource = (EntityStorageThreadContext.ActionSource) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get("ENTITY_STORAGE_ACTION_SOURCE");
        }
        if (actionSource != null) {
            // No default branch, so storage sources not listed here fall through to the
            // integration-bus action source below.
            switch (actionSource) {
                case PARSER:
                    return ProductBillingDataChangeDataSource.EXCHANGE_FILE;
                case MIDOFFICE_CLIENT_FX:
                    return ProductBillingDataChangeDataSource.CLIENT;
                case ONLINE:
                    return ProductBillingDataChangeDataSource.ONLINE;
            }
        }

        com.evtavan.xtrip.common.model.system.ActionSource ibusActionSource =
                (com.evtavan.xtrip.common.model.system.ActionSource) LogicalStorage.get().getEntityStorage()
                        .getGlobalOperationContext()
                        .getParameters()
                        .get(IBusStandardContextKeys.ACTION_SOURCE.name());
        if (ibusActionSource == null) {
            // Neither source maps, so the entry is saved with a null source.
            return null;
        }
        switch (ibusActionSource) {
            case PARSER:
                return ProductBillingDataChangeDataSource.EXCHANGE_FILE;
            // Three online channels are all counted as ONLINE.
            case NEW_SITE:
            case XML:
            case BOF_SITE:
                return ProductBillingDataChangeDataSource.ONLINE;
            case MIDOFFICE_CLIENT_FX:
                return ProductBillingDataChangeDataSource.CLIENT;
            default:
                return null;
        }
    }
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public double getPriority() {
        return 0;
    }
}
