package com.evtavan.xtrip.common.lockmanager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

/**
 * Handle of a named lock; close it when done, whether or not it was taken.
 */
public interface NamedLock extends Lock, AutoCloseable {

	/**
	 * The name as passed to the manager; LockUtil passes the built key string.
	 */
	Object getName();

	/**
	 * Like {@link #tryLock(long, TimeUnit)}, recording the operation shown to those who wait.
	 */
	boolean tryLock(String operation, long time, TimeUnit unit) throws InterruptedException;

	boolean isLocked();

	/**
	 * Redeclared without throws, so try-with-resources needs no catch for Exception.
	 */
	@Override
	void close();
}
