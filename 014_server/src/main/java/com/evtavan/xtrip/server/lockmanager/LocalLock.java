/*
 * Holds the in-process state of one named lock, shared by every LocalNamedLock handle for that
 * name. The holder is identified by a per-thread UUID, and lockCount tracks reentrant nesting.
 * tryLock polls every 100 ms under an internal ReentrantLock until it acquires the lock or its
 * deadline passes, and unlock decrements or clears the state. link and unlink record the owners;
 * after an unlink the manager discards the lock once isValid is false. After close, tryLock,
 * unlock and isLocked throw.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.OperationInProgressException;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.UUIDGenerator;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalLock {

	private static final Logger log = LoggerFactory.getLogger(LocalLock.class);

	/**
	 * Guards all holder fields. It is held only briefly and never during the sleep between
	 * attempts.
	 */
	private final ReentrantLock LOCK = new ReentrantLock();

	private final AtomicBoolean closed = new AtomicBoolean();

	private Object owner = null;
	/**
	 * UUID of the holding thread, or null while the lock is free; this field decides whether the
	 * lock is taken.
	 */
	private String locked = null;
	/**
	 * End of the lease in epoch milliseconds: acquire time plus lockPeriod, and 0 once unlocked.
	 */
	private long exparedTime = 0L;
	private int lockCount = 0;
	private String lockUser = null;
	private String lockOperation = null;
	private long lockThreadId;
	/**
	 * Milliseconds between attempts; also the margin used in the deadline check.
	 */
	private static final int TRY_TIMEOUT = 100;

	private final Object lockName;

	private final LocalLockManager manager;

	/**
	 * Used as a concurrent set of linked owners; while it is non-empty, isValid keeps the lock
	 * alive.
	 */
	private final ConcurrentHashMap<Object, Object> linkCount = new ConcurrentHashMap<>();

	public LocalLock(Object lockName, LocalLockManager manager) {
		this.lockName = lockName;
		this.manager = manager;
	}


	public void tryLock(Object owner, long time, TimeUnit unit, long lockPeriod, String operation, boolean reentrantLock) throws OperationInProgressException, InterruptedException {
		if (log.isDebugEnabled()) {
			log.debug((unit != null ? "try" : "begin") + " lock " + lockName + (reentrantLock ? " reentrant" : ""));
		}
		checkClosed();
		long start = System.currentTimeMillis();
		// A time of -1 or a null unit means wait without a deadline. Example: with time 1, SECONDS
		// and start 10,000, before is 11,000.
		long before = (time != -1 && unit != null) ? start + unit.toMillis(time) : Long.MAX_VALUE;
		boolean lockSuccess = false;
		try {
			while (true) {
				LOCK.lock();
				try {
					if (null == this.locked) {
						this.owner = owner;
						this.locked = getThreadUid();
						this.exparedTime = System.currentTimeMillis() + lockPeriod;
						this.lockCount += 1;
						this.lockUser = getUser();
						// With no operation given, the thread name is recorded as the operation.
						this.lockOperation = operation != null ? operation : Thread.currentThread().getName();
						this.lockThreadId = Thread.currentThread().getId();
						lockSuccess = true;
						return;
					}
					// Only reentrant calls from the holding thread bump the count; a non-reentrant
					// call waits even when its own thread holds the lock.
					if (reentrantLock) {
						if (getThreadUid().equals(locked)) {
							this.lockCount += 1;
							lockSuccess = true;
							return;
						}
					}
					// Gives up if the next poll would reach the deadline. Example: at 10,950 with
					// before 11,000, 10,950 + 100 >= 11,000, so it throws with the current
					// holder's user and operation.
					if (System.currentTimeMillis() + TRY_TIMEOUT >= before)
						throw new OperationInProgressException(lockUser, lockOperation);
				} finally {
					LOCK.unlock();
				}
				// Sleeps outside LOCK so that the holder can unlock meanwhile; an interrupt
				// propagates as InterruptedException.
				Thread.sleep(TRY_TIMEOUT);
			}
		} finally {
			if (log.isDebugEnabled()) {
				if (lockSuccess || lockCount != 0) {
					log.debug("locked " + lockName + (reentrantLock ? " reentrant" + (lockCount != 0 ? " lockCount: " + lockCount : "") : "") + (lockUser != null ? " user: " + lockUser : "") + (lockOperation != null ? " operation: " + lockOperation : ""));
				} else {
					log.debug("lock failed for " + lockName + (reentrantLock ? " reentrant" : "") + (lockUser != null ? " user: " + lockUser : "") + (lockOperation != null ? " operation: " + lockOperation : ""));
				}
			}
		}
	}

	public void unlock(boolean reentrantLock) {
		if (log.isDebugEnabled()) {
			log.debug("unlock " + lockName + (reentrantLock ? " reentrant" : "") + (lockUser != null ? " user: " + lockUser : "") + (lockOperation != null ? " operation: " + lockOperation : ""));
		}
		checkClosed();
		LOCK.lock();
		try {
			// Example: after two reentrant acquisitions the count is 2. The first unlock leaves 1
			// and returns with the lock still held; the second reaches 0 and falls through to
			// release.
			if (reentrantLock) {
				if (getThreadUid() == this.locked) {
					this.lockCount -= 1;
					// A negative count means more unlocks than locks.
					if (this.lockCount < 0)
						throw new IllegalStateException("illegal reentrant lock count");
					if (this.lockCount > 0) {
						if (log.isDebugEnabled()) {
							log.debug("unlocked " + lockName + (reentrantLock ? " reentrant lockCount: " + (this.lockCount + 1) : "") + (lockUser != null ? " user: " + lockUser : "") + (lockOperation != null ? " operation: " + lockOperation : ""));
						}
						return;
					}
				}
			}
			// Kept for the log message after the fields are cleared.
			String user = this.lockUser;
			String operation = this.lockOperation;
			this.owner = null;
			this.locked = null;
			this.exparedTime = 0L;
			this.lockCount = 0;
			this.lockUser = null;
			this.lockOperation = null;
			this.lockThreadId = -1;
			if (log.isDebugEnabled()) {
				log.debug("unlocked " + lockName + (reentrantLock ? " reentrant" : "") + (user != null ? " user: " + user : "") + (operation != null ? " operation: " + operation : ""));
			}
		} finally {
			LOCK.unlock();
		}
	}

	public boolean isLocked() {
		checkClosed();
		LOCK.lock();
		try {
			// True while the lock is held by an owner that is still linked, or while the lease has
			// not run out.
			return (this.locked != null && linkCount.containsKey(owner)) || exparedTime >= System.currentTimeMillis();
		} finally {
			LOCK.unlock();
		}
	}

	/**
	 * Skips checkClosed, so the manager can call this on any lock. The lock stays valid while any
	 * owner is linked or its lease is still running.
	 */
	public boolean isValid() {
		LOCK.lock();
		try {
			return !this.linkCount.isEmpty() || this.exparedTime >= System.currentTimeMillis();
		} finally {
			LOCK.unlock();
		}
	}

	private void checkClosed() {
		if (closed.get())
			throw new IllegalStateException("lock utilized");
	}

	public Object getName() {
		return lockName;
	}

	public void link(Object owner) {
		linkCount.put(owner, Boolean.TRUE);
	}

	/**
	 * Unlinking an owner that is not linked throws; otherwise the manager then checks whether the
	 * lock can be discarded.
	 */
	public void unlink(Object owner) {
		if (linkCount.remove(owner) == null)
			throw new IllegalStateException("illegal link count");
		manager.utilize(lockName);
	}

	/**
	 * Only sets the flag; the holder fields are left as they are.
	 */
	public void close() {
		log.debug("close lock " + lockName);
		closed.set(true);
	}

	public String getOperation() {
		return lockOperation;
	}

	public long getExpire() {
		return exparedTime;
	}

	public long getLockThreadId() {
		return lockThreadId;
	}

	protected String getLockUser() {
		return lockUser;
	}

	private String getUser() {
		return UserData.get().getCurrentUser();
	}

	/**
	 * The ThreadLocal belongs to this instance, so each thread gets a UUID on first use that stays
	 * stable for this lock.
	 */
	private final ThreadLocal<String> threadUid = ThreadLocal.withInitial(() -> UUIDGenerator.generate(true).toString());

	private String getThreadUid() {
		return threadUid.get();
	}
}
