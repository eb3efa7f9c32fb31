/*
 * Keeps one long-lived ZooKeeper session behind a small set of blocking node operations, and
 * reconnects when that session is lost. The constructor connects synchronously and starts a daemon
 * pinger thread. Each public operation passes a lambda through execute: executeUnsafe records
 * failure metrics, and executeSafe retries connection loss and calls checkReconnect to replace the
 * session. The zooKeeper field is swapped only while CREATE_ZOO_LOCK is held, and readers snapshot
 * it through getZooKeeper. close stops the pinger first and then closes the session under the same
 * lock.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.zookeeper.AsyncCallback;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.apache.zookeeper.data.Stat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client with permanent ZooKeeper reference for high-frequency queries.
 */
@SuppressWarnings("squid:S2095")
public class ZooKeeperClient implements AutoCloseable {
    protected static final Logger log = LoggerFactory.getLogger(ZooKeeperClient.class);
    /**
     * Session timeout in milliseconds, used by the one-argument constructor.
     */
    private static final int DEFAULT_SESSION_TIMEOUT = 30000;

    private final String url;
    private final int sessionTimeout;
    /**
     * Read without the lock by getZooKeeper, so it is volatile. It is written only under
     * CREATE_ZOO_LOCK or in the constructor.
     */
    private volatile ZooKeeper zooKeeper;
    /**
     * Serializes creating, replacing and closing the ZooKeeper instance. It is reentrant, so
     * checkReconnect can hold it while createZooKeeper takes it again.
     */
    private final Lock CREATE_ZOO_LOCK = new ReentrantLock();
    /**
     * Interval between pings, 300000 ms.
     */
    private static final int PING_TIMEOUT = 5 * 60 * 1000;    // 5 min
    private final Pinger pinger;
    protected final AtomicBoolean closed = new AtomicBoolean();
    /**
     * Inner retry on connection loss: 11 attempts with sleeps of 50, 100, … 500 ms, 2750 ms in
     * total.
     */
    private static final long RETRY_DELAY = 50;
    private static final int RETRY_COUNT = 10;
    /**
     * Outer reconnect budget: up to 10 reconnects, sleeping 1000 ms × the reconnect number (1 s, 2
     * s … 10 s) after each.
     */
    private static final int CONNECTION_LOST_ATTEMPT = 10;
    private static final long CONNECTION_LOST_RECONNECT_TIMEOUT = 1000;
    /**
     * Length in milliseconds of one wait frame in sync.
     */
    private static final long DEFAULT_SYNC_TIMEOUT = 5000;
    private static final String METRICS = "profiling.zookeeper";
    /**
     * With "all", this gives "profiling.zookeeper.all.success"; with the host key, it gives a
     * per-host name.
     */
    private static final String SUCCESS_METRICS = METRICS + ".%s.success";
    private static final String FAIL_METRICS = METRICS + ".%s.fail";
    private static final String OPERATION_METRICS = "operation.";

    public ZooKeeperClient(String url) {
        this(url, DEFAULT_SESSION_TIMEOUT);
    }

    /**
     * Blocks until the session is connected, or throws, in which case no pinger is started.
     */
    public ZooKeeperClient(String url, int sessionTimeout) {
        this.url = url;
        this.sessionTimeout = sessionTimeout;
        // If createZooKeeper throws, the finally block closes whatever instance it had assigned
        // and clears the field. Any error from that close is only logged, so the original
        // exception propagates.
        boolean connected = false;
        try {
            createZooKeeper();
            connected = true;
        } finally {
            if (!connected) {
                ZooKeeper newZoo = zooKeeper;
                zooKeeper = null;
                try {
                    newZoo.close();
                } catch (Throwable t) {  //NOSONAR
                    log.error("an unexpected error has occurred", t);
                }
            }
        }
        // The pinger starts only after a successful connect, so its first exists call has a
        // session.
        pinger = new Pinger("zookeeper-client-pinger-" + url);
        pinger.start();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Closes the client and releases its ZooKeeper.
     */
    @Override
    public void close() {
        // getAndSet makes close run its body once; later calls return immediately.
        if (closed.getAndSet(true)) {
            return;
        }
        log.info("dispose zoo client at " + url);
        // An interrupt caught during join or ZooKeeper.close is remembered and re-set on the
        // thread at the end, so shutdown completes but the caller still sees the interrupt.
        boolean interrupted = false;
        try {
            // The interrupt wakes the pinger from its sleep. Its loop then sees closed and ends,
            // and join waits for that before the session is closed.
            pinger.interrupt();
            try {
                pinger.join();
            } catch (InterruptedException e) {
                interrupted = true;
            }
            // Holding the create lock keeps a concurrent reconnect from installing a new session
            // while this one is being cleared.
            Lock createLock = CREATE_ZOO_LOCK;
            createLock.lock();
            try {
                ZooKeeper zoo = zooKeeper;
                zooKeeper = null;
                if (zoo != null) {
                    try {
                        zoo.close();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                createLock.unlock();
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * @throws IllegalStateException if the client is closed.
     */
    protected void checkClosed() {
        if (closed.get()) {
            throw new IllegalStateException("closed");
        }
    }

    /**
     * Returns a facade over the current ZooKeeper.
     * @return the ZooKeeper facade.
     * @throws IllegalStateException if the client is closed or ZooKeeper not initialized.
     */
    protected ZooKeeperFacade getZooKeeper() {
        // Reads the field once, so the facade wraps a single instance even if a reconnect replaces
        // the field meanwhile. A null field means the client is closed, which gives the "closed"
        // message, or that it never connected.
        ZooKeeper zoo = zooKeeper;
        if (null == zoo) {
            checkClosed();
            throw new IllegalStateException("internal critical error: ZooKeeper not initialized!");
        }
        return new ZooKeeperFacade(zoo);
    }

    /**
     * Creates a new session and waits up to 60 × 5 s = 300 s for SyncConnected. Any previous
     * instance is closed only after the replacement exists.
     */
    protected void createZooKeeper() {
        Lock createLock = CREATE_ZOO_LOCK;
        createLock.lock();
        try {
            ZooKeeper zoo = zooKeeper;
            log.info("connecting to " + url + "...");
            // startLock is held before the ZooKeeper is constructed. A SyncConnected event that
            // arrives early blocks in the start watcher until await releases the lock, so the
            // signal cannot be missed.
            Lock startLock = new ReentrantLock();
            startLock.lock();
            try {
                Condition startCondition = startLock.newCondition();
                try {
                    zooKeeper = new ZooKeeper(url, sessionTimeout, new ZooKeeperStartWatcher(url, startLock, startCondition));
                } catch (IOException e) {
                    log.error("unable to create connection to ZooKeeper, url " + url + "!", e);
                    throw Xeption.forDeveloper("unable to create connection to ZooKeeper", e);
                }
                if (zoo != null) {
                    try {
                        zoo.close();
                    } catch (Throwable t) {  //NOSONAR
                        log.error("an unexpected error has occurred", t);
                    }
                }
                // 60 waits of 5 seconds each; "still connecting" is logged after each timed-out
                // wait.
                int i = 60;
                InterruptedException interrupted;
                while (true) {
                    interrupted = null;
                    try {
                        if (startCondition.await(5, TimeUnit.SECONDS)) {
                            // register replaces the start watcher as the default watcher, so later
                            // events are only logged, not signalled.
                            zooKeeper.register(new ZooKeeperWatcher(url));
                            log.info("connected to " + url);
                            return;
                        }
                    } catch (InterruptedException e) {
                        interrupted = e;
                    }
                    if (--i <= 0 || interrupted != null) {
                        break;
                    }
                    log.warn("still connecting to " + url + "...");
                }
                // On timeout or interrupt, the unconnected instance stays in the field with the
                // plain watcher before the exception is thrown.
                zooKeeper.register(new ZooKeeperWatcher(url));
                if (interrupted != null) {
                    log.error("connecting to ZooKeeper interrupted, url " + url + "!", interrupted);
                    throw Xeption.forDeveloper("connecting to ZooKeeper interrupted", interrupted);
                }
                log.error("no connection to ZooKeeper, url " + url + "!");
                throw Xeption.forDeveloper("no connection to ZooKeeper");
            } finally {
                startLock.unlock();
            }
        } finally {
            createLock.unlock();
        }
    }

    /**
     * Replaces the current session unconditionally; checkReconnect calls this only after finding
     * the session not connected.
     */
    protected void reconnect() {
        log.warn("needed reconnect to " + url + "...");
        createZooKeeper();
    }

    /**
     * Under the create lock, so several threads that hit connection loss together reconnect once.
     * Threads that arrive later see a connected state and return.
     */
    protected void checkReconnect() {
        Lock createLock = CREATE_ZOO_LOCK;
        createLock.lock();
        try {
            checkClosed();
            ZooKeeperFacade zoo = getZooKeeper();
            ZooKeeper.States state = zoo.getState();
            if (state.isAlive() && state.isConnected()) {
                return;
            }
            reconnect();
        } finally {
            createLock.unlock();
        }
    }

    /**
     * Adapts a void operation to the result-returning path by returning null.
     */
    protected void execute(Operation operation) throws KeeperException, InterruptedException {
        execute(() -> {
            operation.execute();
            return null;
        });
    }

    /**
     * Each attempt runs through executeUnsafe, so every failed attempt is counted in metrics
     * before executeSafe decides whether to retry.
     */
    protected <T> T execute(OperationWithResult<T> operation) throws KeeperException, InterruptedException {
        return executeSafe(() -> executeUnsafe(operation));
    }

    /**
     * Single attempt. Session-expiry and connection-loss failures are timed under fail metrics and
     * rethrown; other exceptions pass through without a metric.
     */
    protected <T> T executeUnsafe(OperationWithResult<T> operation) throws KeeperException, InterruptedException {
        long startTimeInMillis = System.currentTimeMillis();
        try {
            return operation.execute();
        } catch (KeeperException.SessionExpiredException e) {
            failEvent("session-expired", startTimeInMillis);
            throw e;
        } catch (KeeperException.ConnectionLossException e) {
            failEvent("connection-loss", startTimeInMillis);
            throw e;
        }
    }

    /**
     * Connection loss is first retried on the same session by the inner loop. When the inner loop
     * gives up, or the session expires, the outer catch reconnects and restarts the inner loop
     * with i reset to 0. After 10 reconnects, the next such failure is rethrown.
     */
    public <T> T executeSafe(OperationWithResult<T> unsafe) throws KeeperException, InterruptedException {
        for (int connectionLostAttempt = CONNECTION_LOST_ATTEMPT; ; ) try {
            for (int i = 0; ; ) try {
                return unsafe.execute();
            } catch (KeeperException.ConnectionLossException e) {
                log.warn("attempt " + i + " failed with connection loss so attempting to reconnect", e);
                // i is tested before it is incremented. The throw happens on the 11th failure,
                // when i is already 10.
                if (i++ >= RETRY_COUNT) {
                    throw e;
                }
                // Linear backoff: i is 1 after the first failure, so the sleeps are 50 ms, then
                // 100 ms, up to 500 ms.
                Thread.sleep(i * RETRY_DELAY);
            }
        } catch (KeeperException.SessionExpiredException | KeeperException.ConnectionLossException e) {
            // Example: on the first outer catch, connectionLostAttempt drops from 10 to 9, and the
            // sleep is 1000 × (10 − 9) = 1000 ms. On the tenth it drops to 0, and the sleep is
            // 10000 ms.
            if (connectionLostAttempt > 0) {
                log.warn(e instanceof KeeperException.SessionExpiredException ? "ZooKeeper session expired" : "ZooKeeper connection lost", e);
                connectionLostAttempt--;
                checkReconnect();
                // back off longer with each reconnect attempt
                Thread.sleep(CONNECTION_LOST_RECONNECT_TIMEOUT * (CONNECTION_LOST_ATTEMPT - connectionLostAttempt));
            } else {
                failEvent("session-lost!");
                log.error("ZooKeeper session lost!", e);
                throw e;
            }
        }
    }

    /**
     * Timed success metric, recorded once under "all" and once under this host's key.
     */
    protected static void successEvent(String event, long startTimeInMillis) {
        event(String.format(SUCCESS_METRICS, "all"), event, startTimeInMillis);
        event(String.format(SUCCESS_METRICS, getHost()), event, startTimeInMillis);
    }

    protected static void successEvent(String event) {
        event(String.format(SUCCESS_METRICS, "all"), event);
        event(String.format(SUCCESS_METRICS, getHost()), event);
    }

    protected static void failEvent(String event, long startTimeInMillis) {
        event(String.format(FAIL_METRICS, "all"), event, startTimeInMillis);
        event(String.format(FAIL_METRICS, getHost()), event, startTimeInMillis);
    }

    protected static void failEvent(String event) {
        event(String.format(FAIL_METRICS, "all"), event);
        event(String.format(FAIL_METRICS, getHost()), event);
    }

    /**
     * Each call increments target + ".all" as well as the named event. A facade call that reports
     * two events therefore bumps ".all" twice per target.
     */
    protected static void event(String target, String event) {
        Metrics.get().event(target + ".all");
        Metrics.get().event(target + "." + event);
    }

    /**
     * Same as the untimed variant, but the named event also records the time elapsed since
     * startTimeInMillis.
     */
    protected static void event(String target, String event, long startTimeInMillis) {
        Metrics.get().event(target + ".all");
        Metrics.get().timingAndEvent(target + "." + event, startTimeInMillis);
    }

    /**
     * Holder class, so HOST and its network-interface scan are computed on the first getHost call
     * rather than when ZooKeeperClient loads.
     */
    private static class LazyHolder {
        public static final String HOST = Metrics.key(Environment.getApplicationId()) + "-" + Metrics.key(getIp().replace(".", "-"));

        /**
         * The break leaves only the inner loop, so each interface is still scanned. A site-local
         * IPv4 address on a later interface replaces one found earlier. With no match, or on any
         * error, the result is "unknown-host".
         */
        private static String getIp() {
            String ipAddress = "unknown-host";
            try {
                Enumeration<NetworkInterface> net = NetworkInterface.getNetworkInterfaces();
                while (net.hasMoreElements()) {
                    NetworkInterface element = net.nextElement();
                    Enumeration<InetAddress> addresses = element.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress ip = addresses.nextElement();
                        if (ip instanceof Inet4Address && ip.isSiteLocalAddress()) {
                            ipAddress = ip.getHostAddress();
                            break;
                        }
                    }
                }
            } catch (Throwable t) {    //NOSONAR
                log.error("an unexpected error has occurred", t);
            }
            return ipAddress;
        }
    }

    private static String getHost() {
        return LazyHolder.HOST;
    }

    /**
     * Gets a list of all child nodes for a given global node path.
     * @return the child node names, or an empty list if the node has no children.
     */
    public List<String> getChildren(String path) throws KeeperException, InterruptedException {
        // Throws NoNodeException from ZooKeeper if the path is missing. It is retried only for
        // session and connection failures.
        return execute(() -> getZooKeeper().getChildren(path, false));
    }

    /**
     * Gets the children count of a given node path.
     */
    public int getChildCount(String path) throws KeeperException, InterruptedException {
        return execute(() -> {
            Stat stat = getZooKeeper().exists(path, false);
            // A missing node counts as 0 children instead of raising an error.
            return stat != null ? stat.getNumChildren() : 0;
        });
    }

    /**
     * Checks if a given node has children.
     */
    public boolean hasChildren(String path) throws KeeperException, InterruptedException {
        return getChildCount(path) > 0;
    }

    /**
     * Check and returns whether the node exists.
     *
     * @param path a path to a znode
     * @return true if the node exists, otherwise false
     */
    public boolean exists(String path) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().exists(path, false) != null);
    }

    /**
     * With watch true, the watch goes to the default watcher, which after connecting is a
     * ZooKeeperWatcher that only logs.
     */
    public boolean exists(String path, boolean watch) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().exists(path, watch) != null);
    }

    /**
     * Deletes global data by path without any checking for unknown version.
     * NOTE: The node must not have children!
     * @param path global node path
     */
    public void delete(String path) throws KeeperException, InterruptedException {
        execute(() -> {
            // Version -1 makes ZooKeeper delete regardless of the node's current version.
            getZooKeeper().delete(path, -1);
        });
    }

    /**
     * Gets data by path.
     * @return global data or {@code null} if the node has no data.
     */
    public byte[] getData(String path) throws KeeperException, InterruptedException {
        // A fresh Stat receives the node metadata, which is then discarded.
        return execute(() -> getZooKeeper().getData(path, false, new Stat()));
    }

    /**
     * Not routed through execute, so there is no retry or metric. It throws IllegalStateException
     * once the client is closed.
     */
    public long getSessionId() {
        return getZooKeeper().getSessionId();
    }

    public String create(String path, byte[] data, List<ACL> acl, CreateMode createMode) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().create(path, data, acl, createMode));
    }

    public String create(String path, byte[] data, CreateMode createMode) throws KeeperException, InterruptedException {
        // Uses ZooDefs.Ids.OPEN_ACL_UNSAFE, the ACL that gives every client all permissions, as do
        // the other create helpers below.
        return execute(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, createMode));
    }

    /**
     * Creates a node without retrying on SESSIONEXPIRED and CONNECTIONLOSS exceptions.
     */
    public String createUnsafe(String path, byte[] data, CreateMode createMode) throws KeeperException, InterruptedException {
        // executeUnsafe makes exactly one attempt and records fail metrics. The caller handles
        // session expiry and connection loss itself.
        return executeUnsafe(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, createMode));
    }

    public String createPersistent(String path, byte[] data) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT));
    }

    public String createPersistentSequential(String path, byte[] data) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT_SEQUENTIAL));
    }

    public String createEphemeral(String path, byte[] data) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL));
    }

    public String createEphemeralSequential(String path, byte[] data) throws KeeperException, InterruptedException {
        return execute(() -> getZooKeeper().create(path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL_SEQUENTIAL));
    }

    /**
     * Updates data without any checking for unknown version.
     */
    public void setData(String path, byte[] data) throws KeeperException, InterruptedException {
        // Version -1 overwrites regardless of the current version. The returned Stat is dropped.
        execute(() -> getZooKeeper().setData(path, data, -1));
    }

    /**
     * A timeout of 0 means no deadline: the loop keeps issuing syncs in 5 s frames and
     * reconnecting until one succeeds. unit may be null here because it is read only when timeout
     * > 0.
     */
    public void sync(String path) throws InterruptedException {
        sync(path, 0, null);
    }

    /**
     * Waits for all pending writing operations to complete.
     * @return {@code true} if sync was successful and {@code false} if sync was interrupted by timeout.
     */
    public boolean sync(String path, long timeout, TimeUnit unit) throws InterruptedException {
        // The lock is held for the whole method and released only inside await. The callback
        // thread therefore cannot signal before this thread is waiting.
        Lock lock = new ReentrantLock();
        lock.lock();
        try {
            // A deadline of 0 marks the unbounded mode.
            long deadline = timeout > 0 ? System.currentTimeMillis() + unit.toMillis(timeout) : 0;
            for (; ; ) {
                // Each round gets a new Condition, so a late callback from an earlier round
                // signals a condition nobody waits on.
                Condition condition = lock.newCondition();
                long startTimeInMillis = System.currentTimeMillis();
                getZooKeeper().sync(path, (rc, nodePath, ctx) -> {
                    // A non-OK result code does not signal, so the waiter runs out its frame as a
                    // timeout.
                    if (rc != KeeperException.Code.OK.intValue()) {
                        return;
                    }
                    lock.lock();
                    try {
                        condition.signalAll();
                    } finally {
                        lock.unlock();
                    }
                }, null);
                // Example: a timeout of 12 s gives frames of 5000, 5000, then about 2000 ms.
                // Unbounded mode always uses 5000.
                long frame = deadline > 0 ? Math.min(deadline - System.currentTimeMillis(), DEFAULT_SYNC_TIMEOUT) : DEFAULT_SYNC_TIMEOUT;
                // frame may be 0 or negative once the deadline has passed; the await is then
                // skipped.
                if (frame > 0 && condition.await(frame, TimeUnit.MILLISECONDS)) {
                    successEvent("sync", startTimeInMillis);
                    return true;
                }
                // A frame shorter than 5000 ms can occur only as the last frame before the
                // deadline, so the method gives up. Remaining times under 1000 ms return false
                // without a metric or warning.
                if (frame < DEFAULT_SYNC_TIMEOUT) {
                    if (frame >= CONNECTION_LOST_RECONNECT_TIMEOUT) {
                        failEvent("sync-timeout", startTimeInMillis);
                        log.warn("ZooKeeper sync timeout");
                    }
                    return false;
                }
                failEvent("sync-timeout", startTimeInMillis);
                log.warn("ZooKeeper sync timeout");
                // A full 5 s frame that timed out triggers a connection check, and the loop then
                // issues a new sync.
                checkReconnect();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Default watcher after connecting. It records Disconnected as a fail metric and logs every
     * event at debug level.
     */
    protected static class ZooKeeperWatcher implements Watcher {
        private final String url;

        public ZooKeeperWatcher(String url) {
            this.url = url;
        }

        @Override
        public void process(WatchedEvent event) {
            if (event.getState() == Watcher.Event.KeeperState.Disconnected) {
                log.warn("ZooKeeper disconnected from " + url + "!");
                failEvent("disconnected");
            }
            log.debug("zookeeper state changed type=" + (event.getType() != null ? event.getType().name() : "null") + ", state=" + (event.getState() != null ? event.getState().name() : "null") + ", url=" + url);
        }
    }

    /**
     * Used only while createZooKeeper waits. startLock and startCondition belong to that single
     * connect attempt.
     */
    private static class ZooKeeperStartWatcher extends ZooKeeperWatcher {
        private final Lock startLock;
        private final Condition startCondition;

        public ZooKeeperStartWatcher(String url, Lock startLock, Condition startCondition) {
            super(url);
            this.startLock = startLock;
            this.startCondition = startCondition;
        }

        @Override
        public void process(WatchedEvent event) {
            super.process(event);
            // wake up the thread waiting for the connection
            if (event.getState() == Watcher.Event.KeeperState.SyncConnected) {
                Lock lock = startLock;
                lock.lock();
                try {
                    startCondition.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * Thin wrapper over one ZooKeeper instance. Success metrics are recorded only when the call
     * returns, and exceptions skip them.
     */
    protected final class ZooKeeperFacade {
        final ZooKeeper zooKeeper;

        public ZooKeeperFacade(ZooKeeper zooKeeper) {
            this.zooKeeper = zooKeeper;
        }

        /**
         * Records the operation-specific event and the "operation.all" event; the other wrappers
         * follow the same pattern.
         */
        public Stat exists(String path, boolean watch) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            Stat result = zooKeeper.exists(path, watch);
            successEvent(OPERATION_METRICS + "exists", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
            return result;
        }

        public List<String> getChildren(String path, boolean watch) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            List<String> result = zooKeeper.getChildren(path, watch);
            successEvent(OPERATION_METRICS + "get-children", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
            return result;
        }

        public String create(String path, byte[] data, List<ACL> acl, CreateMode createMode) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            String result = zooKeeper.create(path, data, acl, createMode);
            successEvent(OPERATION_METRICS + "create", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
            return result;
        }

        public void delete(String path, int version) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            zooKeeper.delete(path, version);
            successEvent(OPERATION_METRICS + "delete", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
        }

        public byte[] getData(String path, boolean watch, Stat stat) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            byte[] result = zooKeeper.getData(path, watch, stat);
            successEvent(OPERATION_METRICS + "get-data", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
            return result;
        }

        public Stat setData(String path, byte[] data, int version) throws KeeperException, InterruptedException {
            long startTimeInMillis = System.currentTimeMillis();
            Stat result = zooKeeper.setData(path, data, version);
            successEvent(OPERATION_METRICS + "set-data", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
            return result;
        }

        /**
         * Metrics here time only the submission, since the sync itself completes later in the
         * callback.
         */
        public void sync(String path, AsyncCallback.VoidCallback cb, Object ctx) {
            long startTimeInMillis = System.currentTimeMillis();
            zooKeeper.sync(path, cb, ctx);
            successEvent(OPERATION_METRICS + "sync", startTimeInMillis);
            successEvent(OPERATION_METRICS + "all", startTimeInMillis);
        }

        public long getSessionId() {
            return zooKeeper.getSessionId();
        }

        public ZooKeeper.States getState() {
            return zooKeeper.getState();
        }
    }

    /**
     * Daemon thread, so it does not keep the JVM alive. close interrupts it and joins it.
     */
    private class Pinger extends Thread {
        public Pinger(String name) {
            super(name);
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                // Checking persistent ZooKeeper session
                while (!closed.get()) {
                    try {
                        // The ping goes through execute, so a lost session is detected and
                        // reconnected here even when the application is idle.
                        exists("/");
                        log.debug("ping zookeeper success");
                        // Any exception other than an interrupt is logged, and the loop pings
                        // again without sleeping.
                        sleep(PING_TIMEOUT);
                    } catch (InterruptedException e) { //NOSONAR
                        // the loop condition decides whether to stop
                    } catch (Throwable t) {    //NOSONAR
                        log.error("an error has occurred", t);
                    }
                }
            } catch (Throwable t) {  //NOSONAR
                log.error("an unexpected error has occurred", t);
            } finally {
                log.debug("zookeeper ping stopped");
            }
        }
    }

    /**
     * Operation and OperationWithResult let lambdas throw the checked ZooKeeper exceptions that
     * execute and executeSafe handle.
     */
    @FunctionalInterface
    protected interface Operation {
        void execute() throws KeeperException, InterruptedException;
    }

    @FunctionalInterface
    protected interface OperationWithResult<T> {
        T execute() throws KeeperException, InterruptedException;
    }
}
