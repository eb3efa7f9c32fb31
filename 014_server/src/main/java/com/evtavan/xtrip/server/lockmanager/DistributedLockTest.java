/*
 * JUnit tests of distributed locks against the ZooKeeper test base. A configuration with cluster
 * mode on is published, and locks are then taken through LockUtil.getLockManager(). Each test
 * coordinates the main thread and a second thread with a two-party CyclicBarrier. Failures in the
 * second thread are stored in a ValueHolder and rethrown on the main thread.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import org.java.plugin.util.ExtendedProperties;
import org.junit.Assert;
import org.junit.Test;

public class DistributedLockTest extends ZookepperTestBase {

	private static final String LOCK_NAME = "some_lock";

	@Override
	public void setUp() throws Exception {
		super.setUp();
		// The configuration is published before the factory is handed over, because both the
		// factory and the no-arg DistributedLockManager constructor read it through
		// ServerConfiguration.get().
		publishServerConfiguration();
		new LockManagerPublisher().publish(new DistributedLockManagerFactory());
	}

	private void populateServerConfiguration(ExtendedProperties serverConfiguration) {
		serverConfiguration.put("cluster", "true");
		serverConfiguration.put("zookeeper.url", "localhost:2182");
	}

	private void publishServerConfiguration() {
		ExtendedProperties serverConfiguration = new ExtendedProperties();
		populateServerConfiguration(serverConfiguration);
		Environment.publish(ServerConfiguration.class, new ServerConfiguration(serverConfiguration));
	}

	@Test
	public void testReentrantLock() throws Throwable {
		// Barrier rounds: first, the main thread is holding the lock; second, the second thread
		// holds it twice; third, the second thread may release.
		CyclicBarrier barrier = new CyclicBarrier(2);
		ValueHolder<AssertionError> error = new ValueHolder<>();
		Thread t1 = new Thread(() -> {
			try {
				try {
					// The main thread holds the lock at this point, so an immediate try must fail.
					if (tryReentrantLock(LOCK_NAME))
						Assert.fail("can lock");
					barrier.await();
					underReentrantLock(LOCK_NAME, () ->
							underReentrantLock(LOCK_NAME, () -> {
								try {
									// A nested try from the thread that already holds the lock
									// must succeed, because locks are reentrant.
									if (!tryReentrantLock(LOCK_NAME))
										Assert.fail("can lock");
									// Between these two awaits the main thread checks that it
									// cannot take the lock.
									barrier.await();
									barrier.await();
								} catch (Exception e) {
									Assert.fail("an unexpected error has occurred: " + e.getMessage());
								}
							})
					);
				} catch (AssertionError t) {
					throw t;
				} catch (Throwable e) {
					Assert.fail("unexpected error has occurred: " + e.getMessage());
				}
			} catch (AssertionError t) {
				// Awaiting once releases the main thread from its pending await, so it can see the
				// error instead of hanging.
				error.setValue(t);
				try {
					barrier.await();
				} catch (Exception e) {
					Assert.fail("an unexpected error has occurred: " + e.getMessage());
				}
			}
		});

		// With no holder the lock must be free; the helper releases it again at once.
		if (!tryReentrantLock(LOCK_NAME))
			Assert.fail("can't lock");

		underReentrantLock(LOCK_NAME, () -> {
			t1.start();
			try {
				barrier.await();
			} catch (Exception e) {
				Assert.fail("an unexpected error has occurred: " + e.getMessage());
			}
		});

		if (error.getValue() != null) {
			throw error.getValue();
		}
		// Once the second thread holds the nested lock, the main thread's try must fail.
		barrier.await();
		if (error.getValue() != null) {
			throw error.getValue();
		}
		if (tryReentrantLock(LOCK_NAME))
			Assert.fail("can lock");
		barrier.await();
		t1.join();
		if (error.getValue() != null) {
			throw error.getValue();
		}
	}

	@Test
	public void testCuncurrentReentrantLock() throws Throwable {
		CyclicBarrier barrier = new CyclicBarrier(2);
		ValueHolder<Throwable> error = new ValueHolder<>();

		Thread t1 = new Thread(() -> {
			// A separate manager with its own client competes with the main thread's manager for
			// the same name; try-with-resources releases that client.
			try (DistributedLockManager dlm = new DistributedLockManager("127.0.0.1:2182")) {
				barrier.await();
				// Blocks for up to one minute until the main thread releases the lock, then runs
				// an empty body.
				underReentrantTryLock(dlm, LOCK_NAME, () -> {
				});
			} catch (Throwable t) {
				error.setValue(t);
			}
		}, "=another-thread=");

		underReentrantTryLock(LOCK_NAME, () -> {
			try {
				t1.start();
				barrier.await();
				// The pause gives the other thread time to start waiting before the main thread
				// checks that it can still re-enter the lock it holds.
				Thread.sleep(1000);
				if (!tryReentrantLock(LOCK_NAME))
					Assert.fail("can't lock");
			} catch (Exception e) {
				Assert.fail("an unexpected error has occurred: " + e.getMessage());
			}
		});

		t1.join();
		if (error.getValue() != null) {
			throw error.getValue();
		}
	}

	/**
	 * Returns whether the lock could be taken immediately, and releases it at once when it was.
	 * close runs even if tryLock throws.
	 */
	protected boolean tryReentrantLock(Object lockName) throws Exception {
		NamedLock lock = LockUtil.getLockManager().getLock(lockName);
		try {
			if (!lock.tryLock())
				return false;
			lock.unlock();
			return true;
		} finally {
			lock.close();
		}
	}

	/**
	 * Holds the lock for the duration of body; unlock and close run even when body throws.
	 */
	protected void underReentrantLock(Object lockName, Body body) throws Throwable {
		NamedLock lock = LockUtil.getLockManager().getLock(lockName);
		try {
			lock.lock();
			try {
				body.run();
			} finally {
				lock.unlock();
			}
		} finally {
			lock.close();
		}
	}

	/**
	 * If the lock is not obtained within one minute, body is skipped silently and no error is
	 * raised.
	 */
	protected void underReentrantTryLock(Object lockName, Body body) throws Throwable {
		NamedLock lock = LockUtil.getLockManager().getLock(lockName);
		try {
			if (lock.tryLock(1, TimeUnit.MINUTES)) {
				try {
					body.run();
				} finally {
					lock.unlock();
				}
			}
		} finally {
			lock.close();
		}
	}

	/**
	 * Same as above, but the caller supplies the manager, so a second manager can compete for the
	 * name.
	 */
	protected void underReentrantTryLock(LockManager lm, Object lockName, Body body) throws Throwable {
		NamedLock lock = lm.getLock(lockName);
		try {
			if (lock.tryLock(1, TimeUnit.MINUTES)) {
				try {
					body.run();
				} finally {
					lock.unlock();
				}
			}
		} finally {
			lock.close();
		}
	}

	@FunctionalInterface
	protected interface Body {
		void run() throws Throwable;
	}
}
