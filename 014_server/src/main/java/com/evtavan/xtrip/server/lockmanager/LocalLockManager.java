/*
 * Manages locks inside one JVM, keeping one LocalLock per name in a HashMap guarded by LIST_LOCK.
 * getLock creates the LocalLock on demand and wraps it in a new LocalNamedLock carrying the lease
 * period. checkLock removes and closes locks that are no longer valid, either when an owner
 * unlinks (through utilize) or on cleanExpiredLocks. getStats reports every lock still in the map.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockMantaince;
import com.evtavan.xtrip.common.lockmanager.LockStats;
import com.evtavan.xtrip.common.lockmanager.NamedLock;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LocalLockManager implements LockManager, LockMantaince {


	/**
	 * Every access to lockList happens under this lock, since HashMap is not thread-safe.
	 */
	private final Lock LIST_LOCK = new ReentrantLock();

	private final Map<Object, LocalLock> lockList = new HashMap<>();

	@Override
	public NamedLock getLock(Object name) {
		// The default lease is 1000 * 60 = 60,000 ms.
		return getLock(name, 1000 * 60, true);
	}

	@Override
	public NamedLock getLock(Object name, long lockPeriod) {
		return getLock(name, lockPeriod, true);
	}

	private NamedLock getLock(Object name, long lockPeriod, boolean reentrantLock) {
		Lock lock = LIST_LOCK;
		lock.lock();
		try {
			LocalLock localLock = lockList.get(name);
			if (null == localLock) {
				localLock = new LocalLock(name, this);
				lockList.put(name, localLock);
			}
			// Each call returns a new handle; handles for equal names share one LocalLock.
			return new LocalNamedLock(localLock, lockPeriod, reentrantLock);
		} finally {
			lock.unlock();
		}
	}



	/**
	 * The caller must hold LIST_LOCK. Removing and closing under that lock means the map never
	 * holds a closed lock.
	 */
	private void checkLock(LocalLock lock) {
		if (lock.isValid())
			return;
		lockList.remove(lock.getName());
		lock.close();
	}

	@Override
	public void cleanExpiredLocks() {
		Lock lock = LIST_LOCK;
		lock.lock();
		try {
			// Iterates over a copy, because checkLock removes entries from lockList.
			for (LocalLock l : new ArrayList<>(lockList.values()))
				checkLock(l);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Called from LocalLock.unlink; a name already removed is ignored.
	 */
	public void utilize(Object name) {
		Lock lock = LIST_LOCK;
		lock.lock();
		try {
			LocalLock localLock = lockList.get(name);
			if (localLock != null)
				checkLock(localLock);
		} finally {
			LIST_LOCK.unlock();
		}
	}

	@Override
	public LockStats getStats() {
		LockStats result = new LockStats();
		Lock lock = LIST_LOCK;
		lock.lock(); 
		try {
			String host = Environment.getApplicationId();
			List<LockStats.Lock> list = result.getLockList();
			// Locks that are not held are reported by name only; an expiry of 0 becomes a null
			// date.
			lockList.values().stream().map(
					l -> l.isLocked() 
						? 
						new LockStats.Lock(
							String.valueOf(l.getName()), 
						l.getExpire() > 0 ? new Date(l.getExpire()) : null, 
						l.getLockUser(), host, l.getOperation(), l.getLockThreadId()
						)
					: 
						new LockStats.Lock(String.valueOf(l.getName()), null, null, null, null, null)
				).filter(Objects::nonNull).forEach(list::add); 
		} finally {
			lock.unlock();
		}
		return result;
	}
}
