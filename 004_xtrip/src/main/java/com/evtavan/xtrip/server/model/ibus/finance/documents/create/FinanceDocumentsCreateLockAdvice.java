/*
 * Holds named locks on shipments and their linked finance entities while a message is processed.
 * before takes one lock per shipment reference, then one per distinct prepayment document, payment
 * document and payment item of each shipment that resolves, and stores the locks in the message
 * context. after releases them. The lock list in the context is the state the two calls share, so
 * after depends on before having completed on the same context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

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

public class FinanceDocumentsCreateLockAdvice extends BaseAdvice {

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<Shipment>> shipmentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        // Records each acquired lock so that a failure partway through can release exactly those
        // already taken.
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            for (EntityReference<Shipment> shipmentReference : shipmentReferences) {
                // The shipment is locked before it is resolved, so its linked documents are read
                // while it is held.
                namedLocks.add(lock(shipmentReference));
                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                if (shipmentContainer != null) {
                    Shipment shipment = shipmentContainer.getEntity();
                    // The LinkedHashSet drops references that appear in more than one of the three
                    // collections, keeping the order prepayment documents, payment documents,
                    // payment items.
                    Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>(shipment.getPrepaymentFinanceDocuments());
                    referencesToLock.addAll(shipment.getPaymentDocuments());
                    referencesToLock.addAll(shipment.getPaymentItems().stream().map(paymentItem -> new EntityReference<>(paymentItem.getUid(), paymentItem.getType(), null)).collect(Collectors.toList()));
                    for (EntityReference<?> reference : referencesToLock) {
                        namedLocks.add(lock(reference));
                    }
                }
            }
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        // Every lock is released even if an earlier one fails, because unlock only logs its
        // errors.
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The second argument is 5 minutes in milliseconds (300000); tryLock below then waits up
        // to the same 5 minutes.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        if(!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    private void unlock(NamedLock lock) {
        // Unlock and close are attempted separately, so a failed unlock still closes the lock.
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
