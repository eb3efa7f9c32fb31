/*
 * Serializes and paces state-change-list calls. before() takes a named lock, loads or creates a
 * shared asset that holds the last call time, and sleeps so that calls are at least 4 seconds
 * apart. after() writes the current time into the asset, saves it and releases the lock. The two
 * must run as a pair, because the lock is kept in the context between them.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.server.gds.corteos.assets.CorteosGetReservesStateChangeListAsset;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CorteosGetReserveStateChangeListAdvice extends BaseAdvice {
    /**
     * A single fixed uid means every call reads and writes the same timestamp.
     */
    private static final String ASSET_UID = "get-reserves-state-change-list-v2-uid";
    @Override
    public void before(MessageContext ctx) throws Exception {
        takeLock(ctx);
        CorteosGetReservesStateChangeListAsset assetData = AssetsStorage.get().load(CorteosGetReservesStateChangeListAsset.class, ASSET_UID);
        if (assetData == null) {
            assetData = new CorteosGetReservesStateChangeListAsset(ASSET_UID);
        }
        ctx.putObject(IbusCorteosContextKeys.ASSET_DATA, assetData);

        // keep at least 4 seconds between consecutive calls
        if (assetData.getDate() != null) {
            long deltaTime = new Date().getTime() - assetData.getDate().getTime();
            // For example, if the last call was 1500 ms ago, deltaTime is 1500 and the thread
            // sleeps 2500 ms. A gap of 4000 ms or more, or a first run with no stored date, causes
            // no wait.
            if (deltaTime < 4 * 1000) {
                Thread.sleep(4 * 1000 - deltaTime);
            }
        }

    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        try {
            CorteosGetReservesStateChangeListAsset assetData = ctx.getMandatoryObject(IbusCorteosContextKeys.ASSET_DATA);
            assetData.setDate(new Date());
            AssetsStorage.get().save(assetData);
        } finally {
            // The unlock runs in finally, so a failed save still releases the lock.
            // Try-with-resources then closes the lock after the unlock.
            try (NamedLock namedLock = ctx.removeObject(IbusCorteosContextKeys.GET_RESERVE_STATE_CHANGE_LIST_LOCK)) {
                namedLock.unlock();
            }
        }
    }

    private void takeLock(MessageContext ctx) throws Exception {
        String lockKey = "CORTEOS_GET_RESERVES_STATE_CHANGE_LIST_V2";
        NamedLock namedLock = LockUtil.getLockManager().getLock(lockKey);

        boolean isSuccess = false;
        try {
            // Waits up to 5 minutes for the lock. If it is not obtained, an end-user Xeption is
            // thrown.
            boolean lockTaken = namedLock.tryLock(null, 5, TimeUnit.MINUTES);
            if (!lockTaken) {
                throw Xeption.forEndUser("Не удалось взять lock");
            }
            ctx.putObject(IbusCorteosContextKeys.GET_RESERVE_STATE_CHANGE_LIST_LOCK, namedLock);
            isSuccess = true;
        } finally {
            // On any failure before the lock is stored in the context, it is closed here so it is
            // not left open with no owner.
            if (!isSuccess)
                namedLock.close();
        }
    }
}
