/*
 * Serialises work on one GDS account's iway token by taking a named lock before the advised step
 * and releasing it afterwards. before() waits up to five minutes for the lock and fails with an
 * end-user error if it cannot get it. It hands the held lock to after() through the context.
 * after() needs before() to have succeeded on the same context, since it reads the lock from
 * there.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.auth;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;

import java.util.concurrent.TimeUnit;

public class UpdateAuthTokenLockAdvice extends BaseAdvice {

    @SuppressWarnings("unchecked")
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // The key includes the account uid, so only calls for the same account wait on each other.
        String lockKey = "iway_token_" + gdsAccountCtr.getUid();
        NamedLock namedLock = LockUtil.getLockManager().getLock(lockKey);
        // The flag tells the finally block whether the lock was handed on; without it the handle
        // would be closed even on success.
        boolean success = false;
        try {
            boolean tryLock = namedLock.tryLock(null, 5, TimeUnit.MINUTES);
            if (!tryLock) {
                throw Xeption.forEndUser("Не удалось взять lock");
            }
            // The context is the only link between before() and after(), so the lock must be
            // stored before before() returns.
            ctx.putObject(IBusGdsIwayContextKeys.IWAY_LOCK, namedLock);
            success = true;
        } finally {
            if (!success) {
                // On timeout or any exception the handle is closed here, because after() will not
                // find it in the context.
                namedLock.close();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void after(MessageContext ctx) throws Exception {
        // Removing rather than reading clears the context entry, so a second after() cannot unlock
        // the same lock again.
        NamedLock namedLock = ctx.removeObject(IBusGdsIwayContextKeys.IWAY_LOCK);
        // Try-with-resources closes the handle after unlocking, even when unlock throws.
        try (namedLock) {
            namedLock.unlock();
        }
    }
}
