/*
 * Serializes the processing of one Corteos complex reserve through a named lock whose key is
 * CORTEOS_RESERVE_ followed by the id. before takes the lock, waiting at most five minutes, and
 * stores it under CORTEOS_LOCK. after removes the lock from the context, unlocks it and then
 * closes it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.concurrent.TimeUnit;

public class CorteosComplexReserveIdLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        Integer complexReserveId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);

        // A lock already present in the context means this advice is nested, and nesting is
        // rejected rather than taking a second lock.
        if (ctx.getObject(IbusCorteosContextKeys.CORTEOS_LOCK) != null) {
            throw Xeption.forDeveloper("Lock hierarchy is not supported");
        }
        String lockKey = "CORTEOS_RESERVE_" + complexReserveId;
        NamedLock namedLock = LockUtil.getLockManager().getLock(lockKey);
        boolean success = false;
        try {
            boolean tryLock = namedLock.tryLock(null, 5L, TimeUnit.MINUTES);
            if (!tryLock) {
                throw Xeption.forEndUser("UnableToLock");
            }
            ctx.putObject(IbusCorteosContextKeys.CORTEOS_LOCK, namedLock);
            success = true;
        } finally {
            // If tryLock fails or throws, the lock was never stored, so it is closed here; once it
            // is stored, closing is left to after.
            if (!success) {
                namedLock.close();
            }
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        NamedLock namedLock = (NamedLock) ctx.removeObject(IbusCorteosContextKeys.CORTEOS_LOCK);
        Throwable t = null;
        try {
            namedLock.unlock();
        } catch (Throwable ex) {
            t = ex;
            throw ex;
        } finally {
            if (namedLock != null) {
                // When unlock throws, any failure to close is attached to that exception as
                // suppressed and the original is rethrown; when unlock succeeds, a close failure
                // propagates on its own.
                if (t != null) {
                    try {
                        namedLock.close();
                    } catch (Throwable u) {
                        t.addSuppressed(u);
                    }
                } else {
                    namedLock.close();
                }
            }
        }
    }

}
