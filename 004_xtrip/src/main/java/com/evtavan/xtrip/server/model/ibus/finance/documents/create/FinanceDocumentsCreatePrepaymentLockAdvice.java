/*
 * Locks the booking files behind the product references in the context for the duration of
 * processing. The before method turns each product reference into a booking-file reference, locks
 * each distinct one, and stores the acquired locks under LOCKS_LIST. The after method releases
 * them and removes that key. If acquiring any lock fails, the locks already taken are released and
 * the error is rethrown, so nothing stays locked and no list is stored.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Прослойка для блокировки файлов бронирования
 *
 */
public class FinanceDocumentsCreatePrepaymentLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // Each booking-file reference is built from the product reference's uid and type with
            // a null third argument. LinkedHashSet drops duplicates, so a file with several
            // products is locked once, and it keeps the order of first appearance.
            Set<EntityReference<BookingFile>> bookingFileReferences = productReferences.stream()
                .map(productReference -> new EntityReference<>(productReference.getUid(), productReference.getType(), null))
                .collect(Collectors.toCollection(LinkedHashSet::new));

            for (EntityReference<BookingFile> reference : bookingFileReferences) {
                namedLocks.add(lock(reference));
            }

            // Stored only after every lock is acquired; after reads this key as mandatory, so it
            // depends on before having completed.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            // Releases only the locks taken before the failure, then rethrows the original error.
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

    private NamedLock lock(EntityReference<BookingFile> reference) throws Exception {
        // The lock is obtained with 5 minutes expressed in milliseconds (300000) and then waited
        // for up to 5 minutes. A timeout throws an exception naming the lock.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference),
            TimeUnit.MINUTES.toMillis(5));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Close runs in finally, so it is attempted even when unlock fails. Both errors are logged and
     * not rethrown, so the loops callers use go on releasing the remaining locks.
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
