package com.evtavan.xtrip.common.usage;

import com.evtavan.xtrip.common.Environment;

/**
 * Collects statistics of index field usage; the implementation is published in the Environment.
 */
public abstract class IndexUsageHandler {

    /**
     * Where the index usage of the current thread comes from.
     */
    public static class IndexUsageContext {
        public final IndexUsageSource source;
        public final String reportId;
        public final String reportDescriptionId;

        public IndexUsageContext(IndexUsageSource source, String reportId, String reportDescriptionId) {
            this.source = source;
            this.reportId = reportId;
            this.reportDescriptionId = reportDescriptionId;
        }
    }

    /**
     * Each thread has its own context. A pooled thread keeps its value until setContext(null) is
     * called.
     */
    protected static final ThreadLocal<IndexUsageContext> context = new ThreadLocal<>();

    public static IndexUsageHandler get() {
        return Environment.getPublished(IndexUsageHandler.class);
    }

    /**
     * Sets the usage context of the current thread; null clears it.
     */
    public static void setContext(IndexUsageContext value) {
        // remove() drops the thread's entry entirely instead of storing null in it.
        if (value == null)
            context.remove();
        else
            context.set(value);
    }

    public abstract boolean isStatEnabled();

    public abstract void statRetrieving(String indexId, String fieldId);

    public abstract void statSorting(String indexId, String fieldId);

    public abstract void statFiltering(String indexId, String fieldId);
}
