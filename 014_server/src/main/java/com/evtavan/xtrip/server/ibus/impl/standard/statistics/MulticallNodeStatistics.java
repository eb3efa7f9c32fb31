/*
 * Collects per-target call statistics for multicall nodes in a map shared by every caller in the
 * JVM, keyed by multicall id plus target. Each TargetData counts successes, rejections and
 * timeouts and tracks min, max and mean duration. It records into a set of "2" accumulators, while
 * the window getters read a second set holding the last completed window. Every recording method
 * and every window getter first calls roll. Roll publishes and clears the accumulators once a
 * minute has passed, or clears everything after two minutes without a roll. Thread limits and the
 * timeout are plain settings that roll never touches.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.statistics;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class MulticallNodeStatistics {

    /**
     * Static and mutable, so every caller in the JVM shares one map; the concurrent map lets
     * threads insert and read TargetData without extra locking.
     */
    public static ConcurrentMap<MulticallTargetId, TargetData> TARGET_DATA = new ConcurrentHashMap<>();

    /**
     * Map key pairing a multicall id with a target object; either part may be null, and both take
     * part in equality and hashing.
     */
    public static class MulticallTargetId{
        private final String multicallId;
        private final Object target;// ключ для multicall target

        public MulticallTargetId(String multicallId, Object target) {
            this.multicallId = multicallId;
            this.target = target;
        }

        public String getMulticallId() {
            return multicallId;
        }

        public Object getTarget() {
            return target;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((multicallId == null) ? 0 : multicallId.hashCode());
            result = prime * result + ((target == null) ? 0 : target.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Requires an exact class match, so an instance of a subclass never equals a
            // MulticallTargetId.
            if (getClass() != obj.getClass())
                return false;
            MulticallTargetId other = (MulticallTargetId) obj;
            if (multicallId == null) {
                if (other.multicallId != null)
                    return false;
            } else if (!multicallId.equals(other.multicallId))
                return false;
            if (target == null) {
                if (other.target != null)
                    return false;
            } else if (!target.equals(other.target))
                return false;
            return true;
        }


    }

    /**
     * Counters for one multicall target. Fields without the 2 suffix are the published values of
     * the last closed window; fields with it accumulate the window in progress.
     */
    public static class TargetData {

        private final AtomicInteger internalThreadCount = new AtomicInteger();
        private final AtomicInteger realThreadCount = new AtomicInteger();

        /**
         * Returns the live counter itself, so callers increment and decrement it directly; roll
         * never resets it.
         */
        public AtomicInteger getInternalThreadCount() {
            return internalThreadCount;
        }

        public AtomicInteger getRealThreadCount() {
            return realThreadCount;
        }

        private final AtomicInteger maxThreads = new AtomicInteger();
        private final AtomicLong timeout = new AtomicLong();

        /**
         * Start of the current window in epoch milliseconds; it is 0 initially, so the first roll
         * sees a huge gap and does a full reset.
         */
        private final AtomicLong time = new AtomicLong();
        /**
         * Guard held while a roll is in progress, so only one thread at a time rewrites the
         * counters.
         */
        private final AtomicBoolean flag = new AtomicBoolean();

        private final AtomicInteger timeoutCount = new AtomicInteger();
        private final AtomicInteger timeoutCount2 = new AtomicInteger();

        private final AtomicInteger successedCount = new AtomicInteger();
        private final AtomicInteger successedCount2 = new AtomicInteger();

        private final AtomicInteger rejectedCount = new AtomicInteger();
        private final AtomicInteger rejectedCount2 = new AtomicInteger();

        private final AtomicLong minDuration = new AtomicLong();
        private final AtomicLong minDuration2 = new AtomicLong();

        private final AtomicLong maxDuration = new AtomicLong();
        private final AtomicLong maxDuration2 = new AtomicLong();

        /**
         * averageDuration2 holds a running sum of durations, which roll divides by the success
         * count when it publishes averageDuration.
         */
        private final AtomicLong averageDuration = new AtomicLong();
        private final AtomicLong averageDuration2 = new AtomicLong();


        /**
         * Each event method rolls first, so a stale window is published or cleared before the new
         * event lands in the current one.
         */
        public void timeout() {
            roll();
            timeoutCount2.incrementAndGet();
        }

        public void reject() {
            roll();
            rejectedCount2.incrementAndGet();
        }

        public void success(long duration) {
            roll();
            successedCount2.incrementAndGet();
            // Summed here and averaged only at roll time: durations 10, 20 and 30 leave 60 here
            // and publish an average of 20.
            averageDuration2.addAndGet(duration);
            // 0 means no minimum has been recorded in the current interval yet
            if (minDuration2.get() == 0 || minDuration2.get() > duration) {
                minDuration2.set(duration);
            }
            if (maxDuration2.get() < duration) {
                maxDuration2.set(duration);
            }
        }

        private void roll() {
            long now = System.currentTimeMillis();
            // The gap is truncated to whole seconds, so a roll needs at least 61 s since the last
            // one; 60 999 ms gives d = 60 and nothing happens.
            long d = TimeUnit.MILLISECONDS.toSeconds(now - time.get());
            // More than two minutes without a roll means the accumulators hold old data as well,
            // so both sets are zeroed rather than published.
            if (d > 120) {
                // A thread that loses this compare-and-set skips the roll and carries on with the
                // current values; the finally block always releases the guard.
                if (flag.compareAndSet(false, true)) {
                    try {
                        time.set(now);
                        timeoutCount.set(0);
                        timeoutCount2.set(0);

                        successedCount.set(0);
                        successedCount2.set(0);

                        rejectedCount.set(0);
                        rejectedCount2.set(0);

                        minDuration.set(0);
                        minDuration2.set(0);

                        maxDuration.set(0);
                        maxDuration2.set(0);

                        averageDuration.set(0);
                        averageDuration2.set(0);
                    } finally {
                        flag.set(false);
                    }
                }
            } else if (d > 60) {
                if (flag.compareAndSet(false, true)) {
                    try {
                        // Between 61 and 120 s, each accumulator is swapped to 0 and its old value
                        // becomes the published figure.
                        time.set(now);
                        timeoutCount.set(timeoutCount2.getAndSet(0));

                        // Count and sum are read before the division below; an sc of 0 publishes 0
                        // rather than dividing by zero.
                        int sc = successedCount2.getAndSet(0);
                        long avg = averageDuration2.getAndSet(0);
                        successedCount.set(sc);

                        rejectedCount.set(rejectedCount2.getAndSet(0));
                        minDuration.set(minDuration2.getAndSet(0));
                        maxDuration.set(maxDuration2.getAndSet(0));

                        averageDuration.set(sc != 0 ? (avg / sc) : 0);
                    } finally {
                        flag.set(false);
                    }
                }
            }
        }

        public int getMaxThreads() {
            return maxThreads.get();
        }

        public void setMaxThreads(int maxThreads) {
            this.maxThreads.set(maxThreads);
        }

        public long getTimeout() {
            return timeout.get();
        }

        public void setTimeout(long timeout) {
            this.timeout.set(timeout);
        }

        /**
         * Window getters roll first, so after an idle spell of over two minutes they return 0
         * instead of old figures; the values describe the previous window, not the one in
         * progress.
         */
        public int getExecutedPerMinute() {
            roll();
            return successedCount.get();
        }

        public int getRejectedPerMinute() {
            roll();
            return rejectedCount.get();
        }

        public int getTimeOutErrorsPerMinute() {
            roll();
            return timeoutCount.get();
        }

        public long getMinExecutionTime() {
            roll();
            return minDuration.get();
        }

        public long getMaxExecutionTime() {
            roll();
            return maxDuration.get();
        }

        public long getAverageExecutionTime() {
            roll();
            return averageDuration.get();
        }

    }

}
