/*
 * Builds a lock key with LockKeyBuilder, gets a NamedLock for it from the published LockManager,
 * waits a bounded time to take it, runs the caller's code and unlocks in a finally block.
 * Try-with-resources closes the handle whether or not the lock was taken. Runnable forms are
 * turned into callables returning null, so every path ends in one of two core methods: one throws
 * TimeoutException when the wait fails, the other runs a fallback instead. Entity forms reload the
 * container inside the lock, bypassing the cache.
 */
package com.evtavan.xtrip.common.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs code under a named lock of the published {@link LockManager}. The name is built from the
 * object given (see {@link LockKeyBuilder}); the forms taking an entity pass the container loaded
 * afresh under the lock, null when absent.
 */
public final class LockUtil {

	/**
	 * Minutes the forms without a wait time wait before giving up with a TimeoutException.
	 */
	private static final long DEFAULT_WAIT_MINUTES = 5;

	private LockUtil() {
	}

	/**
	 * Looked up on each call, not kept in a field.
	 */
	public static LockManager getLockManager() {
		return Environment.getPublished(LockManager.class);
	}

	/**
	 * For a reference to a type a.Order with uid 42 and tag "pay", the key is "a.Order_42#pay".
	 */
	public static String getLockKey(Object obj) {
		return LockKeyBuilder.newInstance(obj).build();
	}

	public static String getLockKey(Object obj, String tag) {
		return LockKeyBuilder.newInstance(obj).tag(tag).build();
	}

	/**
	 * Takes the uid before the class, the reverse of LockKeyBuilder.toKey, and adds no tag.
	 */
	public static String getLockKey(String uid, Class<?> cls) {
		return LockKeyBuilder.toKey(cls, uid);
	}

	public static <E extends Exception> void lock(Object lockName, RunnableWithException<E> runnable)
			throws E, TimeoutException, InterruptedException {
		lock(lockName, toCallable(runnable));
	}

	public static <T, E extends Exception> T lock(Object lockName, CallableWithException<T, E> callable)
			throws E, TimeoutException, InterruptedException {
		// The unlock in finally runs before close, so the lock is released before the handle
		// closes. A failed wait throws before the callable runs.
		try (NamedLock lock = getLockManager().getLock(getLockKey(lockName))) {
			if (!lock.tryLock(DEFAULT_WAIT_MINUTES, TimeUnit.MINUTES)) {
				throw new TimeoutException("unable to acquire lock " + lock.getName());
			}
			// The inner try starts only after tryLock succeeded, so unlock is never called on a
			// lock this thread does not hold.
			try {
				return callable.call();
			} finally {
				lock.unlock();
			}
		}
	}

	public static <B extends BaseEntity, E extends Exception> void lock(EntityReference<B> ref,
			RunnableWithParameterAndException<EntityContainer<B>, E> runnable)
			throws E, TimeoutException, InterruptedException {
		// The cast selects lock(Object, CallableWithException), so the reference becomes the key
		// and this method does not call itself.
		lock(ref, (CallableWithException<Void, E>) () -> {
			// Loading after the lock is taken, with noCache(true), gives the runnable the stored
			// state rather than a cached copy.
			runnable.run(EntityStorage.get().load(ref, new EntityStorageLoadParameters().noCache(true)));
			return null;
		});
	}

	public static <B extends BaseEntity, E extends Exception> void lock(EntityContainer<B> ctr,
			RunnableWithParameterAndException<EntityContainer<B>, E> runnable)
			throws E, TimeoutException, InterruptedException {
		// A container gives the same key as its reference, so the container and reference forms
		// exclude each other.
		lock(ctr.toReference(), runnable);
	}

	/**
	 * Waits up to the given time; runs onFailed instead of onLocked when the lock is not taken.
	 */
	public static <E extends Exception> void lock(Object lockName, long time, TimeUnit unit,
			RunnableWithException<E> onLocked, RunnableWithException<E> onFailed) throws E, InterruptedException {
		lock(lockName, time, unit, toCallable(onLocked), toCallable(onFailed));
	}

	public static <T, E extends Exception> T lock(Object lockName, long time, TimeUnit unit,
			CallableWithException<T, E> onLocked, CallableWithException<T, E> onFailed) throws E, InterruptedException {
		// Neither callable is wrapped in a catch, so onFailed runs without the lock and its result
		// is returned; no TimeoutException is thrown on this path.
		try (NamedLock lock = getLockManager().getLock(getLockKey(lockName))) {
			if (!lock.tryLock(time, unit)) {
				return onFailed.call();
			}
			try {
				return onLocked.call();
			} finally {
				lock.unlock();
			}
		}
	}

	private static <E extends Exception> CallableWithException<Void, E> toCallable(RunnableWithException<E> runnable) {
		return () -> {
			runnable.run();
			return null;
		};
	}

	@FunctionalInterface
	public interface RunnableWithException<E extends Exception> {
		void run() throws E;
	}

	@FunctionalInterface
	public interface RunnableWithParameterAndException<P, E extends Exception> {
		void run(P parameter) throws E;
	}

	@FunctionalInterface
	public interface CallableWithException<T, E extends Exception> {
		T call() throws E;
	}

	@FunctionalInterface
	public interface CallableWithParameterAndException<P, T, E extends Exception> {
		T call(P parameter) throws E;
	}
}
