/*
 * Takes named locks on everything the include flow touches and releases them afterwards. before
 * locks each shipment first, then the finance documents and billing items of each shipment that
 * resolves, then the requested products. It stores all acquired locks in the context under the
 * locks-list key. after reads that list back, unlocks and closes each lock, and removes the key.
 * If any lock cannot be taken, the locks already held are released before the failure is rethrown.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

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
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShipmentsProductsIncludeLockAdvice extends BaseAdvice {
    @Override
    @SuppressWarnings("unchecked")
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences = (Collection<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_REFERENCES);
        Collection<EntityReference<Shipment>> shipmentReferences = (Collection<EntityReference<Shipment>>) ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        // This list collects every lock in the order it was acquired, so the catch block can
        // release exactly what is held.
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // The LinkedHashSet keeps references that compare equal from being locked twice. It
            // also keeps gathering order, so locks are taken in the same order each run.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
                // Each shipment is locked before it is resolved, so its document and item lists
                // are read while it is held.
                namedLocks.add(lock(shipmentReference));
                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                // An unresolvable shipment stays locked, but it contributes no further references.
                if (shipmentContainer != null) {
                    Shipment shipment = shipmentContainer.getEntity();
                    referencesToLock.addAll(shipment.getFinanceDocuments());
                    // Billing item references are rebuilt from uid and type with null as the third
                    // argument, the same form used for products below.
                    referencesToLock.addAll(shipment.getBillingItems().stream().map(i -> new EntityReference<>(i.getUid(), i.getType(), null)).collect(Collectors.toList()));
                }
            }
            // Product locks come last, after all shipment-related references have been collected.
            referencesToLock.addAll(productReferences.stream().map(r -> new EntityReference<>(r.getUid(), r.getType(), null)).collect(Collectors.toList()));
            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
            }
            // The list is stored only once every lock is held, and after relies on finding it
            // under this key.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            // On any failure, including a lock timeout, each lock taken so far is unlocked and
            // closed in acquisition order. The original throwable is then rethrown.
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = (Collection<NamedLock>) ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        // Removing the key after release keeps the list of released locks out of the context.
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The lock key is derived from the reference. The second argument is five minutes in
        // milliseconds, which is 300000.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        // Waits up to five minutes; a timeout becomes an exception naming the lock, which makes
        // before release everything already held.
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Failures are logged, not thrown, so one bad lock does not stop the rest of the list from
     * being released. The finally block makes close run even when unlock fails.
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
