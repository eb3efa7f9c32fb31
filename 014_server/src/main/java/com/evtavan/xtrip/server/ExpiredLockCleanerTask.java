/*
 * Scheduled job that asks the LockMantaince published in Environment to clean expired locks,
 * running inside the base task's lock and monitoring.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockMantaince;

public class ExpiredLockCleanerTask extends BaseScheduledTask {

    public ExpiredLockCleanerTask() {
    }

    @Override
    protected void doJob() throws Exception {
        log.info("Чистка просроченных блокировок");
        Environment.getPublished(LockMantaince.class).cleanExpiredLocks();
    }

}
