/*
 * Overrides each of the fourteen getters of ExportDocumentIndex. Each calls
 * IndexUsageHandler.get().statRetrieving with INDEX_ID and the property's name, then returns the
 * inherited value unchanged. The property strings are the names of the
 * ExportDocumentIndex.Property constants, so the recorded names line up with that enum. Setters
 * and the constructor are inherited as they are, so filling an index is not counted.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ExportDocumentIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedExportDocumentIndex extends ExportDocumentIndex {

    private static final long serialVersionUID = 492961911845336094L;

    /**
     * ExportDocumentIndex's name rather than this class's, so reads made through the instrumented
     * form are recorded under the plain index's id.
     */
    private static final String INDEX_ID = ExportDocumentIndex.class.getName();

    public InstrumentedExportDocumentIndex(String uid) {
        super(uid);
    }

    /**
     * The statistic is recorded before the value is read, so a read counts even when it returns
     * null.
     */
    @Override
    public EntityReference<BaseExportSettings> getExportSettings() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "exportSettings");
        return super.getExportSettings();
    }

    @Override
    public EntityReference<BaseCommonExportSettings> getCommonSettings() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "commonSettings");
        return super.getCommonSettings();
    }

    @Override
    public Date getCreateDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "createDate");
        return super.getCreateDate();
    }

    @Override
    public Date getLastCommunicationDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "lastCommunicationDate");
        return super.getLastCommunicationDate();
    }

    @Override
    public ExportCategory getExportCategory() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "exportCategory");
        return super.getExportCategory();
    }

    @Override
    public ExportStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }

    @Override
    public long getSize() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "size");
        return super.getSize();
    }

    @Override
    public ConnectionType getConnectionType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "connectionType");
        return super.getConnectionType();
    }

    @Override
    public EntityReference<BaseEntity> getObject() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "object");
        return super.getObject();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "description");
        return super.getDescription();
    }

    @Override
    public String getFileName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fileName");
        return super.getFileName();
    }

    /**
     * The key is mayBeReExported without the "is", the same form as the Property constant.
     */
    @Override
    public boolean isMayBeReExported() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "mayBeReExported");
        return super.isMayBeReExported();
    }

    @Override
    public ExportErrorCategory getErrorCategory() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "errorCategory");
        return super.getErrorCategory();
    }

    /**
     * Last of the fourteen overrides; a new property in ExportDocumentIndex needs its own override
     * here to be counted.
     */
    @Override
    public Date getExportAfter() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "exportAfter");
        return super.getExportAfter();
    }
}
