/*
 * Locks the finance document and every shipment named in the context before processing, and
 * releases them afterwards. before takes the document's lock first and then the shipments' locks,
 * and stores all of them under the locks list key. after reads that list, unlocks each lock and
 * removes the key. If acquiring any lock fails, the locks already taken are released and the error
 * is rethrown.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.detach;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ShipmentsDetachLockAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityReference<FinanceDocument> financeDocumentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        Collection<EntityReference<Shipment>> shipmentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // LinkedHashSet keeps the document first and the shipments in their given order, and
            // drops a reference listed twice, so no lock is requested twice.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            referencesToLock.add(financeDocumentReference);
            referencesToLock.addAll(shipmentReferences);
            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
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
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        // tryLock waits at most five minutes; on timeout, the exception naming the lock reaches
        // the catch in before.
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Errors are logged rather than thrown, and close runs in the finally block, so one failing
     * lock does not stop the remaining locks from being released.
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
