package com.evtavan.xtrip.common.lockmanager;

/**
 * Housekeeping of a lock manager: removal of expired locks and a snapshot of the current ones.
 */
public interface LockMantaince {

	void cleanExpiredLocks();

	LockStats getStats();
}
