/*
 * Scheduled job that runs LogicalStorage maintenance under an additional db-maintenance lock with
 * a one-second wait, skipping the iteration when that lock is not obtained.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.concurrent.TimeUnit;

public class DbMaintenanceTask extends BaseScheduledTask {

    public DbMaintenanceTask() {
    }

    @Override
    protected void doJob() throws Exception {
        // Both maintenance errors and lock errors are only logged, so doJob returns normally and
        // execute records the run as successful.
        try {
            LockUtil.lock("db-maintenance", 1L, TimeUnit.SECONDS, () -> {
                try {
                    log.info("DB maintenance BEGIN");
                    long timing = System.currentTimeMillis();
                    LogicalStorage.get().maintain();
                    MiscUtil.logTiming(timing, "DB maintenance done");
                    log.info("DB maintenance END");
                } catch (Exception e) {
                    log.error("DB maintenance failed",e);
                }
            }, () -> {
                log.debug("lock not acquired, iteration skipped");
            });
        } catch (Exception ex) {
            log.error("lock not acquired due to exception", ex);
        }
    }
    
}
