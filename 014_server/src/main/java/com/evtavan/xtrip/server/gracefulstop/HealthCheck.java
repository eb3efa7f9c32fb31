/*
 * Supplies the static probes used by the health sign: a database check, a lock manager round trip,
 * a balance-ban marker file and a critical-exception flag. The flag is kept up to date by a daemon
 * thread, started during class initialisation only when both the JVM system property and the
 * server configuration set the check-log key to "true". The thread runs a shell scan of the server
 * logs every 120 seconds. It stops at its first failure, after which criticalExceptionCheck()
 * reports false for the rest of the process.
 */
package com.evtavan.xtrip.server.gracefulstop;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HealthCheck {

    protected static final Logger healthCheckLog = LoggerFactory.getLogger("healthcheck");

    /**
     * Authorizes as system with the server configuration and then asks storage for its health. The
     * finally reset runs on success and failure alike, so each check starts from fresh storage
     * state.
     */
    public static boolean databaseHealthCheck() {
        try {
            Properties config = ServerConfiguration.get().getConfiguration();
            LogicalStorage.get().authorizeAsSystem(config);
            return LogicalStorage.get().checkHealth();
        } catch (Throwable ex) {
            healthCheckLog.error("healthcheck failed", ex);
        } finally {
            LogicalStorage.reset();
        }
        return false;
    }


    public static boolean lockHealthCheck() {
        try {
            LockManager lockManager = Environment.getPublished(LockManager.class);
            // A random UUID name keeps each probe from contending with other probes or with real
            // locks.
            String lockName = "healthcheck-" + UUID.randomUUID().toString();
            try (NamedLock lock = lockManager.getLock(lockName, 1000L)) {
                // Fails if the lock cannot be taken within one second. A thrown exception is also
                // reported as false, by the outer catch.
                if (!lock.tryLock("healthcheck", 1, TimeUnit.SECONDS)) {
                    healthCheckLog.error("healthcheck failed - tryLock returned false");
                    return false;
                }
                lock.unlock();
            }
            return true;
        } catch (Throwable ex) {
            healthCheckLog.error("healthcheck failed", ex);
            return false;
        }
    }

    /**
     * A ".ban_balance" file in the root folder marks the node as not available for balancing.
     */
    public static boolean canBalaceOnNode() {
        return !new File(com.evtavan.xtrip.common.Environment.getRootFolder(), ".ban_balance").exists();
    }


    /**
     * Written by the checker thread and read by request threads; volatile makes the write visible
     * across them.
     */
    protected static volatile boolean criticalExceptionFound = false;


    /**
     * 120 * 1000 = 120000 ms, two minutes between log scans.
     */
    private static final int CRITICAL_EXCEPTION_CHECK_TIMEOUT = 120 * 1000;

    private static Thread criticalExceptionChecker = null;

    static {
        boolean isCheckCriticalException = "true".equals(System.getProperty("midoffice.health.check-log", "false")) &&
                "true".equals(ServerConfiguration.get().getConfiguration().getProperty("midoffice.health.check-log", "false"));
        if (isCheckCriticalException) {
            criticalExceptionChecker = new Thread(MiscUtil.getSimpleClassName(HealthCheck.class) + "-CriticalExceptionChecker") {
                @Override
                public void run() {
                    try {
                        while (!criticalExceptionFound) {
                            // Once set, the flag is never cleared, so the loop ends and the node
                            // stays unhealthy. An interrupted sleep just moves on to the next
                            // scan.
                            if (!criticalExceptionCheck0()) {
                                criticalExceptionFound = true;
                            }
                            try {
                                if (!criticalExceptionFound) sleep(CRITICAL_EXCEPTION_CHECK_TIMEOUT);
                            } catch (InterruptedException e) {
                            }
                        }
                    } catch (Throwable t) {
                        healthCheckLog.error("Unexpected error while check critical exception: " + t.getMessage(), t);
                    }
                }
            };
            criticalExceptionChecker.setDaemon(true);// Run as daemon
            criticalExceptionChecker.start();
        }
    }

    public static boolean criticalExceptionCheck() {
        return !criticalExceptionFound;
    }


    protected static boolean criticalExceptionCheck0() {
        int result;
        try {

            // On any other operating system the scan is skipped and the result is always healthy.
            if (!SystemUtils.IS_OS_LINUX) return true;

            // Log files under the relative "logs" path are taken in version order. In each file
            // the script looks at the last matching marker. An error marker exits 1, a startup
            // marker exits 0, and a file with neither moves on to the next. Having no files exits
            // 0.
            Process cmd = Runtime.getRuntime().exec(new String[]{"/bin/bash",
                    "-c", "for f in $(ls logs/midoffice-server.log* 2>/dev/null | sort -V); do " +
                    "    last=$(grep -ohE 'OutOfMemoryError|LinkageError|\\.ServerApplication : server started$' \"$f\" | tail -n 1);" +
                    "    if [[ \"$last\" = 'OutOfMemoryError' || \"$last\" = 'LinkageError' ]]; then" +
                    "         exit 1;" +
                    "    elif [[ \"$last\" = '.ServerApplication : server started' ]]; then" +
                    "         exit 0;" +
                    "    fi;" +
                    "done;" +
                    "exit 0"});
            result = cmd.waitFor();
            String out = getString(cmd.getInputStream());
            if (!TextUtil.isBlank(out)) healthCheckLog.info(out);

            // Any non-blank error output counts as a failure, even when the exit code is 0.
            String error = getString(cmd.getErrorStream());
            if (!TextUtil.isBlank(error)) {
                healthCheckLog.error(error);
                return false;
            }
        } catch (Throwable ex) {
            healthCheckLog.error("healthcheck failed", ex);
            return false;
        }

        return result == 0;
    }

    private static String getString(InputStream in) throws IOException {
        // Returns null when available() reports no bytes ready.
        if (in.available() <= 0) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int b;
        while ((b = in.read()) != -1) baos.write(b);
        // Bytes are decoded with the JVM's file.encoding property.
        return new String(baos.toByteArray(), System.getProperty("file.encoding"));
    }

}
