/*
 * Overrides seven getters of BasicExportSettingsIndex so that each reports its property name to
 * IndexUsageHandler.get() before returning the inherited value unchanged. Statistics are keyed by
 * INDEX_ID plus the property string. Setters are not overridden, so only reads are counted, and a
 * getter added to the base index is not counted until an override is added here.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BasicExportSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBasicExportSettingsIndex extends BasicExportSettingsIndex {

    private static final long serialVersionUID = 334672213476728929L;

    /**
     * Uses the base class name, not this subclass's, so the instrumented index reports under the
     * id of the plain one.
     */
    private static final String INDEX_ID = BasicExportSettingsIndex.class.getName();

    public InstrumentedBasicExportSettingsIndex(String uid) {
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
    public boolean isCreateDocuments() {
        // The property string drops the "is" of the getter name, the same form used for the other
        // properties.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "createDocuments");
        return super.isCreateDocuments();
    }

    @Override
    public boolean isSendData() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sendData");
        return super.isSendData();
    }

    @Override
    public EntityReference<BaseCommonExportSettings> getCommonSettings() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "commonSettings");
        return super.getCommonSettings();
    }

    @Override
    public ConnectionType getConnectionType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "connectionType");
        return super.getConnectionType();
    }

    @Override
    public Integer getExportPeriod() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "exportPeriod");
        return super.getExportPeriod();
    }
}
