/*
 * Holds named locks across the shipment deletion flow. before locks each requested shipment and
 * every entity its deletion touches, and after releases them. The lock list travels between the
 * two calls in the message context under LOCKS_LIST, so after needs before to have stored it. If a
 * lock cannot be taken within five minutes, or any step throws, the locks already stored in the
 * list are released before the exception propagates. For each shipment the order is: the shipment,
 * then its documents, items and original shipment, then the products of its billing items.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShipmentsDeleteLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<Shipment>> shipmentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        // The flag starts as true, so any exit from the try block before the end counts as a
        // failure and triggers the release in finally.
        boolean anyException = true;
        try {
            for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
                // The shipment is locked before it is resolved, so its related references are read
                // under its lock. A shipment that cannot be resolved stays locked but adds no
                // further locks.
                namedLocks.add(lock(shipmentReference));
                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                if (shipmentContainer != null) {
                    Shipment shipment = shipmentContainer.getEntity();
                    // The LinkedHashSet drops duplicate references across these collections while
                    // keeping insertion order, so no entity is locked twice for one shipment.
                    Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>(shipment.getFinanceDocuments());
                    referencesToLock.addAll(shipment.getPrepaymentFinanceDocuments());
                    referencesToLock.addAll(shipment.getPaymentDocuments());
                    // Billing and payment items become plain references built from their uid and
                    // type, with null as the third argument.
                    referencesToLock.addAll((Collection) shipment.getBillingItems().stream()
                            .map(billingItem -> new EntityReference(billingItem.getUid(), billingItem.getType(), null)).collect(Collectors.toList()));
                    referencesToLock.addAll((Collection) shipment.getPaymentItems().stream()
                            .map(paymentItem -> new EntityReference(paymentItem.getUid(), paymentItem.getType(), null)).collect(Collectors.toList()));
                    if (shipment.getOriginalShipment() != null) {
                        referencesToLock.add(shipment.getOriginalShipment());
                    }
                    for (EntityReference<?> reference : referencesToLock) {
                        namedLocks.add(lock(reference));
                    }
                    // In a second pass the billing items are loaded through the helper. Each item
                    // with a product adds a lock on that product, and items without a product are
                    // skipped.
                    referencesToLock = (Set) FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), storageContext).stream()
                            .filter(billingItem -> billingItem.getProduct() != null)
                            .map(billingItem -> new EntityReference(billingItem.getProduct().getUid(), billingItem.getProduct().getType(), null))
                            .collect(Collectors.toCollection(LinkedHashSet::new));
                    for (EntityReference<?> reference : referencesToLock) {
                        namedLocks.add(lock(reference));
                    }
                }
            }
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
            // The flag is cleared only after the list is stored. On success the finally block
            // releases nothing; on failure it releases everything acquired so far.
            anyException = false;
        } finally {
            if (anyException) {
                for (NamedLock namedLock : namedLocks) {
                    unlock(namedLock);
                }
            }
        }
    }

    /**
     * Releases every lock that before stored, in acquisition order, then removes the list from the
     * context.
     */
    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The lock is requested with a five-minute value given in milliseconds: 5 × 60 × 1000 =
        // 300000.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        // Waits up to five minutes. On timeout the exception names the lock, and the finally block
        // in before unlocks the locks taken earlier.
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Unlock and close are attempted independently. A failing unlock is logged and close still
     * runs in finally. Neither failure escapes, so releasing a list of locks continues past a bad
     * one.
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
