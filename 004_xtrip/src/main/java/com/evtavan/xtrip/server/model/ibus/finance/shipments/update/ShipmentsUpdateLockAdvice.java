/*
 * Holds named locks from before() to after(). It locks every shipment in SHIPMENT_REFERENCES and,
 * for each shipment that resolves, that shipment's finance documents and billing items. before()
 * takes the locks in order and saves the list under LOCKS_LIST. after() reads the list back,
 * releases each lock and removes the key. If any lock or resolution throws during before(), the
 * locks taken so far are released and the error is rethrown, so LOCKS_LIST is never stored in that
 * case.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShipmentsUpdateLockAdvice extends BaseAdvice{
    @Override
    public void before(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<Shipment>> shipmentReferences = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
                // The shipment is locked before it is resolved, so its document and item lists are
                // read while it is held.
                namedLocks.add(lock(shipmentReference));  //locks shipment...
                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                // A shipment reference that resolves to null stays locked but adds no further
                // locks.
                if (shipmentContainer != null) {  //... and all its finance documents and billing items
                    Shipment shipment = shipmentContainer.getEntity();
                    // The LinkedHashSet keeps insertion order, documents first and then billing
                    // items. It skips references equal to one already added, so such a reference
                    // is locked only once.
                    Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>(shipment.getFinanceDocuments());
                    // Each billing item becomes a plain reference built from its uid and type,
                    // with null as the third argument. LockUtil can then build its lock key the
                    // same way as for documents.
                    referencesToLock.addAll(shipment.getBillingItems()
                            .stream()
                            .map(bi -> new EntityReference<>(bi.getUid(), bi.getType(), null))
                            .collect(Collectors.toList())
                    );
                    for (EntityReference<?> reference : referencesToLock)
                        namedLocks.add(lock(reference));
                }
            }
            context.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) { //unlocks model objects if lock failure occurred
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext context) throws Exception {
        Collection<NamedLock> namedLocks = context.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        context.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception{
        // getLock receives 300000 ms, which is five minutes. tryLock then waits up to five
        // minutes. If the wait ends without the lock, an exception names the lock, and before()
        // releases the earlier locks.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        if (!namedLock.tryLock(5L, TimeUnit.MINUTES))
            throw new Exception("unable to get lock for " + namedLock.getName());
        return namedLock;
    }

    /**
     * Unlock and close failures are logged rather than thrown, so releasing the remaining locks
     * carries on. close runs in finally even when unlock fails.
     */
    private void unlock(NamedLock lock) {
        try {
            lock.unlock();
        } catch (Exception ex) {
            log.error("unable to unlock " + lock.getName(), ex);
        } finally {
            try {
                lock.close();
            } catch (Exception ex) {
                log.error("unable to close lock for " + lock.getName(), ex);
            }
        }
    }

}
