/*
 * Keeps per-key timing statistics that many threads can update at once. update finds or creates
 * the Timing for a key and adds one duration to it. Each Timing keeps its count, total, minimum
 * and maximum under its own lock.
 */
package com.evtavan.xtrip.common.model.profiling;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timing statistics collected by the profiler, per key: count, total, minimum and maximum in
 * milliseconds.
 */
public class ProfilerState implements Serializable {

    private static final long serialVersionUID = -7263000573196389437L;

    public static class Timing implements Serializable {

        private static final long serialVersionUID = 6119046413342719906L;

        private long count;
        private long total;
        /**
         * The minimum starts at Long.MAX_VALUE so the first duration always replaces it. For
         * example, add(5) then add(3) leaves count 2, total 8, min 3 and max 5.
         */
        private long min = Long.MAX_VALUE;
        private long max;

        /**
         * add and every getter synchronize on the same Timing, so a reader never sees a count that
         * does not match its total.
         */
        synchronized void add(long duration) {
            count++;
            total += duration;
            min = Math.min(min, duration);
            max = Math.max(max, duration);
        }

        public synchronized long getCount() {
            return count;
        }

        public synchronized long getTotal() {
            return total;
        }

        public synchronized long getMin() {
            // Before any add, min is still Long.MAX_VALUE, so an unused Timing reports 0 instead.
            return count == 0 ? 0 : min;
        }

        public synchronized long getMax() {
            return max;
        }
    }

    private final Map<String, Timing> timings = new ConcurrentHashMap<>();

    public void update(String key, long duration) {
        // computeIfAbsent on a ConcurrentHashMap creates at most one Timing per key, even when two
        // threads report the same key at once.
        timings.computeIfAbsent(key, k -> new Timing()).add(duration);
    }

    /**
     * This returns the live map, so callers see updates made after the call and must not expect a
     * snapshot.
     */
    public Map<String, Timing> getTimings() {
        return timings;
    }
}
