/*
 * Wraps three getters of BasicCommonExportSettingsIndex. Each first reports a read under the plain
 * index's class name and a fixed property string, then returns the inherited value unchanged.
 * Setters are not overridden, so writes are not counted.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BasicCommonExportSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBasicCommonExportSettingsIndex extends BasicCommonExportSettingsIndex {

    private static final long serialVersionUID = 165733606063301044L;

    /**
     * The plain class name, so reads are counted under the same id as the base index and not under
     * this subclass.
     */
    private static final String INDEX_ID = BasicCommonExportSettingsIndex.class.getName();

    public InstrumentedBasicCommonExportSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public ExportCategory getExportCategory() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "exportCategory");
        return super.getExportCategory();
    }

    @Override
    public Integer getRetentionPeriodInHours() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "retentionPeriodInHours");
        return super.getRetentionPeriodInHours();
    }
}
