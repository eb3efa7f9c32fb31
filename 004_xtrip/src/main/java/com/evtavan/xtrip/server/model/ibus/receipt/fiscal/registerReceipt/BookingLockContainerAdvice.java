/*
 * Serialises processing per booking file by holding a named lock around the advised step. before()
 * acquires the lock and stores it in the message context, and after() reads it back and releases
 * it. The context key is the only link between the two calls, so they must run on the same
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.concurrent.TimeUnit;

public class BookingLockContainerAdvice extends BaseAdvice {

    private final String LOCK_KEY = "ReceiptLockContainersAdvice_LOCK_KEY";

    @Override
    public void before(MessageContext ctx) throws Exception {
        FiscalReceiptBatch fiscalReceiptBatch = ctx.getMandatoryObject(IBusFiscalReceiptContextKeys.FISCAL_RECEIPT_BATCH);
        NamedLock lock = null;
        try {
            // The lock is requested for the batch's booking file, with one minute passed in
            // milliseconds. tryLock then waits up to one minute, and failing to get the lock
            // throws, so the advised step does not run.
            lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(fiscalReceiptBatch.getBookingFileRef()), TimeUnit.MINUTES.toMillis(1));
            if (!lock.tryLock(1, TimeUnit.MINUTES)) {
                throw new Exception("unable to get lock for " + fiscalReceiptBatch.getBookingFileRef());
            }
            ctx.putObject(LOCK_KEY, lock);
        } catch (Exception e) {
            unlock(lock);
            throw e;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        NamedLock lock = ctx.getObject(LOCK_KEY);
        unlock(lock);
    }

    /**
     * Unlocking and closing are tried independently: if unlock fails, it is logged and close still
     * runs in the finally block. Errors from either are only logged, never thrown, and a null lock
     * is skipped.
     */
    private void unlock(NamedLock lock) {
        if (lock != null) {
            try {
                lock.unlock();
            } catch (Exception e) {
                log.error(String.format("unable to unlock %s", lock.getName()), e);
            } finally {
                try {
                    lock.close();
                } catch (Exception e) {
                    log.error("unable to close lock for " + lock.getName(), e);
                }
            }
        }
    }
}
