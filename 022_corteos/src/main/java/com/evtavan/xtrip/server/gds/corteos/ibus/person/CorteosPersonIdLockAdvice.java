/*
 * Message-flow advice that serializes work on one Corteos person. before takes a named lock keyed
 * by the person's Corteos id and stores it in the context; after removes, unlocks and closes it,
 * so after expects a successful before on the same context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.concurrent.TimeUnit;

public class CorteosPersonIdLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        Integer personId = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);

        // A lock already present in the context means nested locking, which is refused.
        if (ctx.getObject(IbusCorteosContextKeys.CORTEOS_LOCK) != null) {
            throw Xeption.forDeveloper("Lock hierarchy is not supported");
        }

        // Person id 42 gives the key CORTEOS_PERSON_42, so every flow for that person shares one
        // lock.
        String lockKey = "CORTEOS_PERSON_" + personId;
        NamedLock namedLock = LockUtil.getLockManager().getLock(lockKey);

        boolean success = false;
        try {

            // Waits up to five minutes; on timeout the end user gets UnableToLock.
            boolean tryLock = namedLock.tryLock(null, 5, TimeUnit.MINUTES);
            if (!tryLock) {
                throw Xeption.forEndUser("UnableToLock");
            }

            ctx.putObject(IbusCorteosContextKeys.CORTEOS_LOCK, namedLock);

            success = true;

        } finally {


            //Oops, something went wrong!
            if (!success) {
                // Runs on timeout or on any exception raised before the lock was stored, closing
                // the lock handle.
                namedLock.close();
            }
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        NamedLock namedLock = ctx.removeObject(IbusCorteosContextKeys.CORTEOS_LOCK);

        // try-with-resources closes the lock after unlocking, even if unlock throws.
        try (NamedLock lock = namedLock) {
            lock.unlock();
        }
    }


}
