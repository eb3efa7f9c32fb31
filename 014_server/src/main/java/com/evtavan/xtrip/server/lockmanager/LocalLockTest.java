/*
 * JUnit test of the local manager installed by the default LockManagerPublisher.publish(). It
 * repeats the barrier sequence of the distributed reentrant test, with anonymous Runnables in
 * place of lambdas. The main thread holds the lock while a second thread's try fails; the second
 * thread then nests the lock twice while the main thread's try fails. Failures in the second
 * thread return to the main thread through a ValueHolder.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.ValueHolder;

import java.util.concurrent.CyclicBarrier;

import org.junit.Assert;
import org.junit.Test;

public class LocalLockTest extends TestBase {

	private static final String LOCK_NAME = "some_lock";
	
	@Override
	public void setUp() throws Exception {
		super.setUp();
		new LockManagerPublisher().publish();
	}

	@Test
	public void testReentrantLock() throws Exception {
		CyclicBarrier barrier = new CyclicBarrier(2);
		ValueHolder<AssertionError> error = new ValueHolder<>();
		Thread t1 = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					try {
						// The main thread holds the lock here, so the try must fail.
						if (tryLock(true, LOCK_NAME))
							Assert.fail("can lock");
						barrier.await();
						underLock(true, LOCK_NAME, new Runnable() {
							@Override
							public void run() {
								try {
									underLock(true, LOCK_NAME, new Runnable() {
										@Override
										public void run() {
											try {
												// The first await lets the main thread check that it
												// cannot take the held lock; the second keeps the
												// lock held until that check is done.
												barrier.await();
												barrier.await();
											} catch (Exception e) {
												Assert.fail("an unexpected error has occurred: " + e.getMessage());
											}
										}
									});
								} catch (Exception e) {
									throw new RuntimeException(e);
								}
							}
						});
					} catch (AssertionError t) {
						throw t;
					} catch (Exception e) {
						Assert.fail("an unexpected error has occurred: " + e.getMessage());
					}
				} catch (AssertionError t) {
					// Awaiting once frees the main thread from its pending await, so the stored
					// error can be rethrown.
					error.setValue(t);
					try {
						barrier.await();
					} catch (Exception e) {
						Assert.fail("an unexpected error has occurred: " + e.getMessage());
					}
				}
			}
		});
		if (!tryLock(true, LOCK_NAME))
			Assert.fail("can't lock");

		underLock(true, LOCK_NAME, new Runnable() {
			@Override
			public void run() {
				t1.start();
				try {
					barrier.await();
				} catch (Exception e) {
					Assert.fail("an unexpected error has occurred: " + e.getMessage());
				}
			}
		});

		if (error.getValue() != null) {
			throw error.getValue();
		}
		barrier.await();
		if (error.getValue() != null) {
			throw error.getValue();
		}
		// The second thread holds the lock twice at this point, so this try must fail.
		if (tryLock(true, LOCK_NAME))
			Assert.fail("can lock");
		barrier.await();
		t1.join();
		if (error.getValue() != null) {
			throw error.getValue();
		}
	}

	protected boolean tryLock(boolean reentrant, Object lockName) throws Exception {
		// Only reentrant locking is supported; passing false fails the assertion.
		Assert.assertTrue(reentrant);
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
	 * unlock and close run even when body throws, so no lock stays held after a failed body.
	 */
	protected void underLock(boolean reentrant, Object lockName, Runnable body) throws Exception {
		Assert.assertTrue(reentrant);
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
}
