/*
 * Locks the entities this flow can touch and releases them afterwards. before() locks each
 * shipment in every product batch. It then gathers into one ordered set the shipments' finance
 * documents, plus plain references built from the outer uid and type of each billing-item and
 * product reference, and locks each of these. The held locks go under LOCKS_LIST, and after()
 * releases them from there. If a lock or a lookup fails part way, the locks already taken are
 * released and the failure is rethrown.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShipmentsProductsExcludeLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Map<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatches =
                ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCHES);
        // Each lock is appended as soon as it is taken, so the catch block can release exactly
        // what was acquired.
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // A reference equal to one already collected is added only once, so it is locked once.
            // Insertion order sets the lock order.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            for (Collection<EntityReference<Shipment>> shipmentReferences : productBatches.values())
                for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
                    // The shipment is locked before it is resolved, so its documents and billing
                    // items are read while the lock is held.
                    namedLocks.add(lock(shipmentReference));
                    EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                    if (shipmentContainer != null) {
                        Shipment shipment = shipmentContainer.getEntity();
                        referencesToLock.addAll(shipment.getFinanceDocuments());
                        // Only the outer uid and type are kept, with null as the third argument,
                        // so the lock goes on the outer entity rather than the nested item.
                        referencesToLock.addAll(shipment.getBillingItems().stream()
                                .map(billingItem -> new EntityReference<>(billingItem.getUid(), billingItem.getType(), null))
                                .collect(Collectors.toList()));
                    }
                }
            // Product references are reduced the same way, so the lock is on the booking file that
            // holds the product. They are added last.
            referencesToLock.addAll(productBatches.keySet().stream()
                    .map(productReference -> new EntityReference<>(productReference.getUid(),
                            productReference.getType(), null))
                    .collect(Collectors.toList()));
            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
            }
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions release the locks taken so far.
            // The rethrow keeps the original failure.
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(final EntityReference<?> reference) throws Exception {
        // getLock gets five minutes in milliseconds (5 × 60 × 1000 = 300000). tryLock waits up to
        // five minutes, and a timeout throws with the lock's name.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference),TimeUnit.MINUTES.toMillis(5));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Never throws. An unlock failure is logged, and close() still runs in finally with its own
     * failure logged, so one bad lock cannot stop a release loop.
     */
    private void unlock(NamedLock lock) {
        try {
            lock.unlock();
        } catch (Exception e) {
            log.error("unable to unlock " + lock.getName(), e);
        } finally {
            try {
                lock.close();
            } catch (Exception e) {
                log.error("unable to close lock for " + lock.getName(), e);
            }
        }
    }
}
