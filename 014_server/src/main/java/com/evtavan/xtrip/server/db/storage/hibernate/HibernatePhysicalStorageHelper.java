/*
 * Retries a database read when its failure looks transient, sleeping between attempts and tagging
 * the final exception with the attempt count.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.common.xml.XHelper;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import org.hibernate.exception.LockAcquisitionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HibernatePhysicalStorageHelper {
    private static int maxReadCount = 3;
    private static long sleepPeriod = 1000;
    private static Logger log = LoggerFactory.getLogger(HibernatePhysicalStorageHelper.class);

    /**
     * Runs clb up to maxReadCount times. For example, three lock failures give calls at about 0, 1
     * and 2 seconds, readCount ends at 3, and the rethrown exception gains a first frame
     * <<Context>>.readCount(3); a non-retryable failure leaves after one try with readCount 1.
     */
    public static <T> T tryRead(Callable<T> clb) throws Exception {
        int readCount = 0;
        Exception ex = null;
        // The PostgreSQL exception class is resolved by name on every call rather than referenced
        // at compile time.
        Class<?> psqlExceptionClass = XHelper.getClass("org.postgresql.util.PSQLException");
        while (readCount < maxReadCount) {
            try {
                if (readCount > 0) {
                    Thread.sleep(sleepPeriod);
                }
                return clb.call();
            } catch (Exception e) {
                ex = e;
                if (isRetryableException(e, 0, psqlExceptionClass)) {
                    continue;
                }
                break;
            } finally {
                // This also runs on continue and break, so readCount counts every attempt made.
                readCount++;
            }
        }
        StackTraceElement[] stackTrace = ex.getStackTrace();
        StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length + 1];
        newStackTrace[0] = new StackTraceElement("<<Context>>", "readCount", Integer.toString(readCount), -1);
        System.arraycopy(stackTrace, 0, newStackTrace, 1, stackTrace.length);
        ex.setStackTrace(newStackTrace);
        throw ex;
    }

    /**
     * Walks the cause chain down to depth 10. The PostgreSQL and SQLException checks compare exact
     * classes, so a subclass does not match itself and only its causes are examined.
     */
    private static boolean isRetryableException(Throwable ex, int depth, Class<?> psqlClass) {
        if (depth > 10 || ex == null) {
            return false;
        } else if (ex instanceof LockAcquisitionException) {
            return true;
        } else if (psqlClass.equals(ex.getClass())) {
            return true;
        } else if (SQLException.class.equals(ex.getClass())
                && ex.getMessage() != null
                && ex.getMessage().contains("Connections could not be acquired")) {
            return true;
        }
        return isRetryableException(ex.getCause(), depth + 1, psqlClass);
    }


    private HibernatePhysicalStorageHelper() {
    }
}
