/*
 * Coordinates a graceful server stop and reports a health sign for the node. On the first
 * shutdown() call it asks every GracefulStoppable service and published object to begin stopping,
 * polls their canStop() for up to five minutes, then blocks until every open unbroken context is
 * closed. Code that must not be cut off mid-way brackets its work with getUnbrokenContext() and
 * Context.close(). These share a counter guarded by LOCK and a one-shot latch released once
 * shutdown is flagged and the counter is zero. The health sign runs ordered checks and returns a
 * numeric timestamp only when all of them pass.
 */
package com.evtavan.xtrip.server.gracefulstop;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gracefulstop.GracefulStoppable;
import com.evtavan.xtrip.common.gracefulstop.ShutdownStatus;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.ShutdownCoordinator;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.io.File;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GracefulStop implements ShutdownCoordinator {

    private static final Logger log = LoggerFactory.getLogger(GracefulStop.class);

    private static final String KEY_ENABLED = "graceful-stop.enabled";

    /**
     * Set once by the first shutdown() call and never cleared; getUnbrokenContext reads it to
     * refuse new contexts.
     */
    protected AtomicBoolean shutdown = new AtomicBoolean();

    /**
     * Released exactly once: by stopUnbrokenSequences if no contexts are open, otherwise by the
     * close() that brings the counter to zero after shutdown is flagged.
     */
    private final CountDownLatch THAT_IS_ALL = new CountDownLatch(1);

    protected final ReentrantLock LOCK = new ReentrantLock();

    /**
     * Number of open unbroken contexts; read and written only while holding LOCK.
     */
    private int unbroken = 0;

    private final boolean enabled;

    public GracefulStop() {

        Properties props = ServerConfiguration.get().getConfiguration();
        // A missing key defaults to enabled; any value other than "true" (ignoring case) disables
        // the waiting sequence.
        enabled = Boolean.parseBoolean(props.getProperty(KEY_ENABLED, "true"));
    }

    public static GracefulStop get() {
        return (GracefulStop) Environment.getPublished(ShutdownCoordinator.class);
    }

    public boolean isShutdown() {
        return shutdown.get();
    }

    @Override
    public void shutdown() throws InterruptedException {

        try {
            // Runs on every call, even repeated ones or when disabled; any failure is swallowed so
            // the stop sequence still proceeds.
            ShutdownStatus.shutdown();
        } catch (Throwable t) {
        }
        // getAndSet lets only the first call continue. When disabled, the flag is still set, so
        // isShutdown() is true and new non-forced contexts are refused, but nothing waits.
        if (shutdown.getAndSet(true) || !enabled) return;
        log.info("graceful stop sequence activated");
        initiateShutdown();


        // 5 minutes is 300000 ms; after that the sequence continues even if some component still
        // reports it cannot stop.
        waitForCanStop(TimeUnit.MINUTES.toMillis(5));
        // A negative timeout waits on the latch with no limit.
        stopUnbrokenSequences(-1);
        log.info("shutdown sequence continues");
    }

    /**
     * Services are notified before other published objects. A failure in one is logged and does
     * not stop the others from being notified.
     */
    private void initiateShutdown() {

        ServerApplication serverApplication = Environment.getPublished(ServerApplication.class);
        Service[] services = serverApplication.getServiceList();
        if (services == null) return;
        for (Service service : services) {
            if (service instanceof GracefulStoppable) {
                try {
                    log.info("initiate shutdown service " + service);
                    ((GracefulStoppable) service).initiateShutdown();
                } catch (Throwable t) {
                    log.error("failed to initiate shutdown service " + service.getUid(), t);
                }
            }
        }

        Environment.getPublishedObjects().values().forEach((obj) -> {
            if (obj instanceof GracefulStoppable) {
                try {
                    log.info("initiate shutdown " + obj);
                    ((GracefulStoppable) obj).initiateShutdown();
                } catch (Throwable t) {
                    log.error("failed to initiate shutdown", t);
                }
            }
        });
    }


    /**
     * Polls every 250 ms and logs the waiting message once, after 5 seconds. A negative timeout
     * polls until canStop() is true.
     */
    private void waitForCanStop(long timeout) throws InterruptedException {
        long start = System.currentTimeMillis();
        boolean info = false;
        while (!canStop()) {
            if (!info && System.currentTimeMillis() - start > 5000) {
                info = true;
                log.info("wait for the services can stop...");
            }
            if (timeout >= 0 && System.currentTimeMillis() - start > timeout) {
                log.warn("wait so long that services can stop");
                break;
            }
            Thread.sleep(250);
        }
    }

    /**
     * Returns false at the first component that is not ready. A component whose check throws is
     * logged and skipped, so it does not hold up the stop.
     */
    private boolean canStop() {
        ServerApplication serverApplication = Environment.getPublished(ServerApplication.class);
        Service[] services = serverApplication.getServiceList();
        if (services != null)
            for (Service service : services) {
                try {
                    if (!(service instanceof GracefulStoppable)) continue;
                    if (!((GracefulStoppable) service).canStop())
                        return false;
                } catch (Throwable t) {
                    log.error("failed get stop status for service " + service.getUid(), t);
                }
            }

        for (Object obj : Environment.getPublishedObjects().values()) {
            try {
                if (!(obj instanceof GracefulStoppable)) continue;
                if (!((GracefulStoppable) obj).canStop())
                    return false;
            } catch (Throwable t) {
                log.error("failed get stop status", t);
            }
        }

        return true;
    }

    private void stopUnbrokenSequences(long timeout) throws InterruptedException {
        ReentrantLock lock = LOCK;
        lock.lock();
        try {
            // If no context is open, the latch must be released here, since no close() will do it.
            if (unbroken == 0) {
                log.info("critical unbroken sequence not found");
                THAT_IS_ALL.countDown();
            } else {
                log.info("critical unbroken sequence found");
            }
        } finally {
            lock.unlock();
        }
        // Two open contexts: the counter goes 2 to 1 on the first close and 1 to 0 on the second,
        // which releases the latch and lets shutdown() return.
        if (THAT_IS_ALL.getCount() != 0) log.info("wait for all done...");
        if (timeout >= 0) {
            THAT_IS_ALL.await(timeout, TimeUnit.MILLISECONDS);
        } else {
            THAT_IS_ALL.await();
        }
    }

    public static class ShutdownException extends Exception {

        public ShutdownException() {
            super("Shutdown sequence activated");
        }

        private static final long serialVersionUID = 6529941085793616803L;
    }

    public static interface Context {
        void close();
    }

    public Context getUnbrokenContext() throws ShutdownException {
        return getUnbrokenContext(false);
    }

    /**
     * Each successful call raises the counter and must be matched by one close() of the returned
     * context. After shutdown, a non-forced call always throws. A forced call is still allowed
     * while the latch is unreleased, so work can join a sequence that is still draining.
     */
    public Context getUnbrokenContext(boolean force) throws ShutdownException {
        ReentrantLock lock = LOCK;
        lock.lock();
        try {
            if (shutdown.get() && (!force || THAT_IS_ALL.getCount() == 0)) throw new ShutdownException();
            unbroken++;
        } finally {
            lock.unlock();
        }
        return () -> {
            lock.lock();
            try {
                unbroken--;
                // Counting down only after shutdown keeps the latch intact through normal
                // operation, when the counter often reaches zero.
                if (shutdown.get() && unbroken == 0) THAT_IS_ALL.countDown();
            } finally {
                lock.unlock();
            }
        };
    }

    /**
     * True only when the sign parses as a long, that is, when every check passed and the plugin
     * index timestamp was returned.
     */
    public boolean healthCheck(boolean skipCheckBalance) {
        String sign = GracefulStop.get().getHealthSign(skipCheckBalance);
        try {
            Long.parseLong(sign);
            return true;
        } catch (NumberFormatException t) {
        }
        return false;
    }

    public String getXmlHealthSign() {
        return getHealthSign(false, true);
    }

    public String getHealthSign(boolean skipCheckBalance) {
        return getHealthSign(skipCheckBalance, false);
    }

    /**
     * Checks run in a fixed order, and the first failure's message is returned; any unexpected
     * throwable yields "INTERNAL SERVER ERROR". The balance flag is compared with xml. For the
     * plain sign, a node that cannot balance gives the message. For the XML sign, the message is
     * given when balancing is allowed.
     */
    private String getHealthSign(boolean skipCheckBalance, boolean xml) {
        try {
            if (new File(com.evtavan.xtrip.common.Environment.getRootFolder(), ".shutdown").exists())
                return "SHUTDOWN";
            if (!skipCheckBalance && com.evtavan.xtrip.server.gracefulstop.HealthCheck.canBalaceOnNode() == xml)
                return "CAN'T BALANCE ON THE NODE";
            try {
                ServerApplication app = Environment.getPublished(ServerApplication.class);
                if (!app.isApplicationStarted())
                    return "APPLICATION STARTING...";
            } catch (Throwable t) {
                // A lookup or call that throws here is taken to mean the application is not
                // running.
                return "APPLICATION ISN'T RUNNING";
            }
            if (isShutdown())
                return "SHUTDOWN SEQUENCE ACTIVATED";

            long databaseTime = System.currentTimeMillis();
            try {
                if (!com.evtavan.xtrip.server.gracefulstop.HealthCheck.databaseHealthCheck())
                    return "POTENTIAL DATABASE CONNECTION FAILURE";
            } finally {
                // Runs in finally, so the database check time is logged on failure and on early
                // return as well.
                LoggerFactory.getLogger("health").debug("health database time=" + Long.toString(System.currentTimeMillis() - databaseTime));
            }

            if (!com.evtavan.xtrip.server.gracefulstop.HealthCheck.lockHealthCheck())
                return "POTENTIAL LOCK MANAGER FAILURE";

            if (!com.evtavan.xtrip.server.gracefulstop.HealthCheck.criticalExceptionCheck())
                return "POTENTIAL CRITICAL EXCEPTION FAILURE";

            Date time = com.evtavan.xtrip.common.update.UpdateIndexFile.get().getModified();

            return time != null ? Long.toString(time.getTime()) : "CANT'T GET SERVER PLUGINS SIGNATURE";
        } catch (Throwable t) {
        }
        return "INTERNAL SERVER ERROR";
    }
}
