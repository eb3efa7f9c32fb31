package com.evtavan.xtrip.common.lockmanager;

/**
 * Source of named locks shared by everyone that asks for the same name; in a cluster the lock
 * holds across nodes.
 */
public interface LockManager {

	/**
	 * Lock with the manager's default lock period.
	 */
	NamedLock getLock(Object name);

	/**
	 * @param lockPeriod milliseconds a taken lock stays valid after its holder is gone
	 */
	NamedLock getLock(Object name, long lockPeriod);
}
