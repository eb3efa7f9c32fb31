/*
 * Implements a named lock shared across processes, backed by a ZooPersistentLock node under
 * /xtrip/locks/. Every acquire method funnels into the private tryLock(time, unit, operation,
 * quick), which retries with growing, randomized sleeps until a deadline and emits timing metrics.
 * Each attempt records the owner's user, operation, host, a per-thread UID and an expiry
 * lockPeriod ahead. Reentrant instances keep a thread-local count per lock name, so a thread that
 * already holds the node takes extra holds without ZooKeeper. unlock consumes those local holds
 * first and only releases the node once none remain. Checked ZooKeeper and IO failures surface as
 * DistributedException.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockStats;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.lockmanager.OperationInProgressException;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

import org.apache.zookeeper.KeeperException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persistent lock
 *
 */
public class DistributedLock implements NamedLock {

    private static final Logger log = LoggerFactory.getLogger(DistributedLock.class);

    /**
     * Common parent of every lock node; the static helpers below strip the trailing slash to
     * address the parent itself.
     */
    private static final String LOCK_PATH = "/xtrip/locks/";
    /**
     * Derived retry timings: a single try waits 60000 / 120 = 500 ms, and the backoff cap is 60000
     * / 24 = 2500 ms.
     */
    private static final int ALL_TRY_TIMEOUT = 60 * 1000;
    private static final int SINGLE_TRY_TIMEOUT = ALL_TRY_TIMEOUT / 120;
    private static final int MAX_TRY_TIMEOUT = ALL_TRY_TIMEOUT / 24;

    private final ZooPersistentLock zooLock;
    private final long lockPeriod;
    private final Object lockName;
    /**
     * When true, a thread whose UID matches the current holder's UID gets a local hold instead of
     * waiting.
     */
    private final boolean reentrantLock;

    private static final String ROOT_METRICS = "profiling.lock";

    private static final String LOCK_METRICS = ROOT_METRICS + ".lock";
    private static final String LOCK_METRICS_ALL = LOCK_METRICS + ".all.all";
    private static final String LOCK_METRICS_SUCCESS = LOCK_METRICS + ".all.success";
    private static final String LOCK_METRICS_FAIL = LOCK_METRICS + ".all.fail";
    private static final String LOCK_METRICS_SINGLE_ALL = LOCK_METRICS + ".single.all";
    private static final String LOCK_METRICS_SINGLE_SUCCESS = LOCK_METRICS + ".single.success";
    private static final String LOCK_METRICS_SINGLE_FAIL = LOCK_METRICS + ".single.fail";
    private static final String LOCK_METRICS_REENTRANT_LOCAL_ALL = LOCK_METRICS + ".reentrant-local.all";
    private static final String LOCK_METRICS_ANY = LOCK_METRICS + ".metrics.";

    private static final String UNLOCK_METRICS = ROOT_METRICS + ".unlock";
    private static final String UNLOCK_METRICS_ALL = UNLOCK_METRICS + ".all.all";
    private static final String UNLOCK_METRICS_SUCCESS = UNLOCK_METRICS + ".all.success";
    private static final String UNLOCK_METRICS_FAIL = UNLOCK_METRICS + ".all.fail";
    private static final String UNLOCK_METRICS_SINGLE_ALL = UNLOCK_METRICS + ".single.all";
    private static final String UNLOCK_METRICS_SINGLE_SUCCESS = UNLOCK_METRICS + ".single.success";
    private static final String UNLOCK_METRICS_SINGLE_FAIL = UNLOCK_METRICS + ".single.fail";
    private static final String UNLOCK_METRICS_REENTRANT_LOCAL_ALL = UNLOCK_METRICS + ".reentrant-local.all";

    /**
     * Builds the node path from the prepared lock name and then calls the manager's initLock for
     * the same name.
     */
    public DistributedLock(DistributedLockManager moduleContext, Object lockName, long lockPeriodMillis, boolean reentrantLock) {
        this.lockPeriod = lockPeriodMillis;
        this.lockName = lockName;
        this.reentrantLock = reentrantLock;

        String lockNameStr = LOCK_PATH + ZooPersistentLock.prepareLockName(lockName);
        zooLock = new ZooPersistentLock(moduleContext.getClient(), lockNameStr);

        moduleContext.initLock(lockName);
    }

    /**
     * Uses a 60000 ms lock period.
     */
    public DistributedLock(DistributedLockManager moduleContext, Object lockName, boolean reentrantLock) {
        this(moduleContext, lockName, 60000, reentrantLock);
    }

    /**
     * Static counterpart that works on the prepared path from a bare client; ZooKeeper and
     * interruption failures are rethrown as DistributedException.
     */
    public static void init(ZooKeeperClient client, Object lockName) {
        String lockNameStr = ZooPersistentLock.prepareLockName(lockName);
        String lockPath = LOCK_PATH + lockNameStr;
        try {
            ZooPersistentLock.init(client, lockPath);
        } catch (InterruptedException | KeeperException e) {
            throw new DistributedException(e);
        }
    }

    @Override
    public void close() {
        log.debug("close lock " + lockName + (reentrantLock ? " reentrant" : ""));
        try {
            zooLock.close();
        } catch (InterruptedException | KeeperException e) {
            throw new DistributedException(e);
        }
    }

    /**
     * Recomputed on every attempt, so each retry asks for an expiry lockPeriod from that moment
     * rather than from the first attempt.
     */
    private long getValidUntil() {
        return System.currentTimeMillis() + lockPeriod;
    }

    /**
     * A null unit makes the deadline Long.MAX_VALUE, so the private tryLock only returns on
     * success; a non-success result or an OperationInProgressException (quick is false) cannot
     * normally occur and is reported as a logical error. An interrupt during a backoff sleep
     * restores the thread's interrupt flag before being wrapped.
     */
    @Override
    public void lock() {
        try {
            if (!tryLock(0, null, null, false).isSuccess()) {
                throw new IllegalStateException("logical error");
            }
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new DistributedException(e);
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    /**
     * Waits without a deadline like lock(), but lets an InterruptedException from a backoff sleep
     * propagate unchanged.
     */
    @Override
    public void lockInterruptibly() throws InterruptedException {
        try {
            if (!tryLock(0, null, null, false).isSuccess()) {
                throw new IllegalStateException("logical error");
            }
            return;
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    /**
     * Waits without a deadline but with quick set, so if the current holder reports isLockedBy, an
     * OperationInProgressException naming that holder's user and operation is thrown instead of
     * waiting.
     */
    public void trylockOrThrow(String operation) throws OperationInProgressException {
        try {
            if (!tryLock(0, null, operation, true).isSuccess()) {
                throw new IllegalStateException("logical error");
            }
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new DistributedException(e);
        }
    }

    /**
     * Gives the attempt one second: one try at start, a 500 ms sleep, a second try, after which
     * the next sleep of 500 to 624 ms would cross the deadline and the loop ends.
     */
    @Override
    public boolean tryLock() {
        try {
            return tryLock(1, TimeUnit.SECONDS, null, false).isSuccess();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new DistributedException(e);
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        // A null unit would turn the private call into an unbounded wait, so it is rejected up
        // front.
        Objects.requireNonNull(unit);
        try {
            return tryLock(time, unit, null, false).isSuccess();
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    /**
     * Same as lockInterruptibly() but records the given operation label on the lock node.
     */
    public void lockInterruptibly(String operation) throws InterruptedException {
        try {
            if (!tryLock(0, null, operation, false).isSuccess()) {
                throw new IllegalStateException("logical error");
            }
            return;
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    /**
     * One-second attempt, like tryLock(), that records the given operation label on the node.
     */
    public boolean tryLock(String operation) {
        try {
            return tryLock(1, TimeUnit.SECONDS, operation, false).isSuccess();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new DistributedException(e);
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    @Override
    public boolean tryLock(String operation, long time, TimeUnit unit) throws InterruptedException {
        Objects.requireNonNull(unit);
        try {
            return tryLock(time, unit, operation, false).isSuccess();
        } catch (OperationInProgressException e) {
            throw new IllegalStateException("logical error", e);
        }
    }

    /**
     * Shared by all instances to add jitter to backoff sleeps, spreading out retries of threads
     * contending for the same name.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * Returns the last LockResult seen; success is only reported by a node acquisition or a
     * reentrant local hold. With a zero timeout the deadline equals start, so the early check runs
     * and exactly one acquisition attempt follows.
     */
    private ZooPersistentLock.LockResult tryLock(long time, TimeUnit unit, String operation, boolean quick) throws InterruptedException, OperationInProgressException {
        if (log.isDebugEnabled())
            log.debug((unit != null ? "try" : "begin") + " lock " + lockName + (reentrantLock ? " reentrant" : ""));

        long start = System.currentTimeMillis();
        // A null unit means no deadline; Long.MAX_VALUE is never reached by currentTimeMillis plus
        // a sleep of at most 2500 ms, so the loop below never breaks.
        long before = unit != null
                ? start + unit.toMillis(time)
                : Long.MAX_VALUE;

        Metrics.get().event(LOCK_METRICS_ALL);

        boolean success = false;
        long startTimeInMillis = System.currentTimeMillis();
        try {
            ZooPersistentLock.LockResult lockResult = null;
            int lockCount = 0;
            int loopCount = 0;
            try {
                try {
                    // not enough time for a full attempt: report an existing lock right away
                    if (System.currentTimeMillis() + SINGLE_TRY_TIMEOUT >= before) {
                        // A result that is locked by someone is returned as is, unsuccessful;
                        // otherwise one attempt still follows in the loop.
                        lockResult = zooLock.getLockedInfo();
                        if (lockResult != null && lockResult.isLockedBy()) {
                            return lockResult;
                        }
                    }

                    while (true) {
                        // The operation label falls back to the thread name when none is given or
                        // it is blank.
                        lockResult = zooLock.lock(getValidUntil(), getUser(),
                                TextUtil.nonBlank(operation) ? operation : Thread.currentThread().getName(),
                                getHost(), getThreadUid(), Thread.currentThread().getId());
                        if (lockResult.isSuccess()) {
                            success = true;
                            Metrics.get().timingAndEvent(LOCK_METRICS_SUCCESS, startTimeInMillis);
                            Metrics.get().timingAndEvent(LOCK_METRICS_SINGLE_ALL, startTimeInMillis);
                            Metrics.get().timingAndEvent(LOCK_METRICS_SINGLE_SUCCESS, startTimeInMillis);

                            return lockResult;
                        }

                        // Reentry is detected by comparing this thread's UID with the holder's UID
                        // stored on the node, not by thread id, so a different thread never counts
                        // as the owner.
                        if (reentrantLock) {
                            if (getThreadUid().equals(lockResult.getThreadUid())) {
                                lockCount = localLock();
                                success = true;

                                Metrics.get().timingAndEvent(LOCK_METRICS_SUCCESS, startTimeInMillis);
                                Metrics.get().timingAndEvent(LOCK_METRICS_REENTRANT_LOCAL_ALL, startTimeInMillis);

                                // Returns a copy of the holder's data with success forced to true,
                                // because the node result itself reported failure.
                                return new ZooPersistentLock.LockResult(true, lockResult.isLockedBy(),
                                        lockResult.getUser(), lockResult.getHost(), lockResult.getOperation(), lockResult.getThreadUid(),
                                        lockResult.getThreadId(), lockResult.getDate());
                            }
                        }

                        // Only quick callers give up early, and only when the holder reports
                        // isLockedBy; other failures keep retrying.
                        if (quick && lockResult.isLockedBy()) {
                            throw new OperationInProgressException(lockResult.getUser(), ZooPersistentLock.getOperation(lockResult.getOperation()));
                        }

                        // First sleep is 500 ms; later sleeps add a random 0 to loopCount * 125 -
                        // 1 ms, capped at 2500 ms. Example: loopCount 1 gives 500 to 624 ms, and
                        // from loopCount 20 on (500 + up to 2499) the cap usually applies.
                        long timeToSleep = loopCount == 0
                                ? SINGLE_TRY_TIMEOUT
                                : Math.min(SINGLE_TRY_TIMEOUT + RANDOM.nextInt(loopCount * SINGLE_TRY_TIMEOUT / 4), MAX_TRY_TIMEOUT);

                        Metrics.get().valueAndSum(LOCK_METRICS_ANY + "time-to-sleep", timeToSleep);

                        // Stops before a sleep that would end at or past the deadline, so no
                        // attempt is made after the deadline.
                        if (System.currentTimeMillis() + timeToSleep >= before) {
                            break;
                        }

                        Thread.sleep(timeToSleep);

                        loopCount++;
                    }
                } catch (KeeperException | IOException e) {
                    throw new DistributedException(e);
                } finally {
                    // Runs on every unsuccessful exit, including timeout, the early locked return,
                    // the quick exception and ZooKeeper errors; breakLock failures are only logged
                    // so they cannot replace the original result or exception.
                    if (lockResult == null || !lockResult.isSuccess()) {
                        try {
                            zooLock.breakLock();
                        } catch (Throwable t) {
                            log.error("an unexpected error has occurred", t);
                        }
                    }

                    Metrics.get().valueAndSum(LOCK_METRICS_ANY + "loop.all", loopCount);
                    Metrics.get().valueAndSum(LOCK_METRICS_ANY + "loop." + (success ? "success" : "fail"), loopCount);
                }

                return lockResult;
            } finally {
                if (log.isDebugEnabled()) {
                    if (lockResult != null && lockResult.isSuccess() || lockCount != 0) {
                        log.debug("locked " + lockName + (reentrantLock
                                ? " reentrant" + (lockCount != 0 ? " lockCount: " + lockCount : "") : ""));
                    } else {
                        log.debug("lock failed for " + lockName + (reentrantLock ? " reentrant" : ""));
                    }
                }
            }
        } finally {
            Metrics.get().timing(LOCK_METRICS_ALL, startTimeInMillis);
            // Failure metrics cover timeouts and exceptions alike, since success is only set on
            // the two successful return paths.
            if (!success) {
                Metrics.get().timingAndEvent(LOCK_METRICS_FAIL, startTimeInMillis);
                Metrics.get().timingAndEvent(LOCK_METRICS_SINGLE_ALL, startTimeInMillis);
                Metrics.get().timingAndEvent(LOCK_METRICS_SINGLE_FAIL, startTimeInMillis);
            }
        }
    }

    /**
     * Number of extra holds one thread has taken on a name beyond its first, ZooKeeper-backed
     * hold.
     */
    protected static class LocalLockData {
        int lockCount;
    }

    /**
     * Keyed by lock name, so all DistributedLock instances with equal names in one thread share a
     * single count.
     */
    private static final ThreadLocal<Map<Object, LocalLockData>> localData = ThreadLocal.withInitial(HashMap::new);

    /**
     * Example: a thread holding the node that locks twice more ends with a count of 2, and needs
     * three unlock calls before the node is released.
     */
    private int localLock() {
        Map<Object, LocalLockData> map = localData.get();
        LocalLockData data = map.computeIfAbsent(lockName, k -> new LocalLockData());
        return ++data.lockCount;
    }

    /**
     * Returns -1 when the thread has no local holds, meaning the node itself must be released.
     * Reaching 0 removes the entry, so the next call returns -1.
     */
    private int localUnlock() {
        Map<Object, LocalLockData> map = localData.get();
        LocalLockData data = map.get(lockName);
        if (null == data) {
            return -1;
        }
        int lockCount = --data.lockCount;
        if (lockCount == 0) {
            map.remove(lockName);
        } else if (lockCount < 0) {
            throw new IllegalStateException("illegal lock count " + lockCount);
        }
        return lockCount;
    }

    /**
     * For reentrant locks the local count is consumed before the node is touched; only when no
     * local entry exists is the node released.
     */
    @Override
    public void unlock() {
        if (log.isDebugEnabled())
            log.debug("unlock " + lockName + (reentrantLock ? " reentrant" : ""));

        Metrics.get().event(UNLOCK_METRICS_ALL);

        long startTimeInMillis = System.currentTimeMillis();
        boolean success = false;
        try {
            int lockCount = 0;
            if (reentrantLock) {
                lockCount = localUnlock();
                if (lockCount != -1) {
                    if (log.isDebugEnabled())
                        log.debug("unlocked " + lockName + (reentrantLock ? " reentrant" + " lockCount: " + (lockCount + 1) : ""));
                    success = true;
                    Metrics.get().timingAndEvent(UNLOCK_METRICS_SUCCESS, startTimeInMillis);
                    Metrics.get().timingAndEvent(UNLOCK_METRICS_REENTRANT_LOCAL_ALL, startTimeInMillis);
                    return;
                }
            }
            // The false argument is passed on to the node release; it is reached for non-reentrant
            // locks and for a reentrant lock's last, node-backed hold.
            zooLock.unlock(false);
            if (log.isDebugEnabled())
                log.debug("unlocked " + lockName + (reentrantLock ? " reentrant" : ""));
            success = true;
            Metrics.get().timingAndEvent(UNLOCK_METRICS_SUCCESS, startTimeInMillis);
            Metrics.get().timingAndEvent(UNLOCK_METRICS_SINGLE_ALL, startTimeInMillis);
            Metrics.get().timingAndEvent(UNLOCK_METRICS_SINGLE_SUCCESS, startTimeInMillis);
        } catch (KeeperException | InterruptedException e) {
            throw new DistributedException(e);
        } finally {
            Metrics.get().timing(UNLOCK_METRICS_ALL, startTimeInMillis);
            if (!success) {
                Metrics.get().timingAndEvent(UNLOCK_METRICS_FAIL, startTimeInMillis);
                Metrics.get().timingAndEvent(UNLOCK_METRICS_SINGLE_ALL, startTimeInMillis);
                Metrics.get().timingAndEvent(UNLOCK_METRICS_SINGLE_FAIL, startTimeInMillis);
            }
        }
    }

    public boolean isLocked() {
        try {
            return zooLock.isLocked();
        } catch (InterruptedException | KeeperException e) {
            throw new DistributedException(e);
        }
    }

    //unsupported
    public Condition newCondition() {
        throw new UnsupportedOperationException();
    }

    /**
     * Scans the children of "/xtrip/locks" for locks past their expiry; ZooKeeper failures become
     * DistributedException.
     */
    public static void cleanExpiredLocks(ZooKeeperClient client) {
        try {
            ZooPersistentLock.cleanExpiredLocks(client, LOCK_PATH.substring(0, LOCK_PATH.length() - 1));
        } catch (InterruptedException | KeeperException e) {
            throw new DistributedException(e);
        }
    }

    /**
     * Lists the locks under "/xtrip/locks"; ZooKeeper, IO and interruption failures are rethrown
     * as DistributedException.
     */
    public static List<LockStats.Lock> getLockList(ZooKeeperClient client) {
        try {
            return ZooPersistentLock.getLockList(client, LOCK_PATH.substring(0, LOCK_PATH.length() - 1));
        } catch (InterruptedException | KeeperException | IOException e) {
            throw new DistributedException(e);
        }
    }

    @Override
    public Object getName() {
        return lockName;
    }

    private static String getUser() {
        return UserData.get().getCurrentUser();
    }

    private String getHost() {
        return Environment.getApplicationId();
    }

    private static String getThreadUid() {
        return threadUid.get();
    }

    /**
     * Generated lazily once per thread and stored on the node at every attempt; the reentrant
     * check compares against it.
     */
    private static final ThreadLocal<String> threadUid = ThreadLocal.withInitial(() -> UUIDGenerator.generate(true).toString());
}
