/*
 * Holds the searchable values of one export document under the uid given to the constructor, which
 * passes it to EntityIndex. It has only plain getters and setters. Besides values that
 * ExportDocument also holds, it carries commonSettings, exportCategory, size and connectionType,
 * and it keeps the object as an EntityReference instead of compressed data.
 * InstrumentedExportDocumentIndex overrides every getter here to record reads.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of ExportDocument.
 */
public class ExportDocumentIndex extends EntityIndex<ExportDocument> {

    private static final long serialVersionUID = -1139909110779746815L;

    /**
     * One constant per field, named exactly as the field: the fourteen constants and the fourteen
     * fields match one to one. InstrumentedExportDocumentIndex uses the same names as strings when
     * it records reads, so a renamed field needs the field, this enum and those strings changed
     * together.
     */
    public enum Property {
        exportSettings, commonSettings, createDate, lastCommunicationDate, exportCategory, status, size, connectionType, object, description, fileName, mayBeReExported, errorCategory, exportAfter
    }

    private EntityReference<BaseExportSettings> exportSettings;
    private EntityReference<BaseCommonExportSettings> commonSettings;
    private Date createDate;
    private Date lastCommunicationDate;
    private ExportCategory exportCategory;
    private ExportStatus status;
    /**
     * A long, so values beyond the int range are held without overflow; it is 0 until set.
     */
    private long size;
    private ConnectionType connectionType;
    private EntityReference<BaseEntity> object;
    private String description;
    private String fileName;
    /**
     * A primitive, so it reads false until set, whereas the reference, enum and date fields read
     * null.
     */
    private boolean mayBeReExported;
    private ExportErrorCategory errorCategory;
    private Date exportAfter;

    /**
     * The only constructor; there is no no-argument form, so every index is built with a uid.
     */
    public ExportDocumentIndex(String uid) {
        super(uid);
    }

    public EntityReference<BaseExportSettings> getExportSettings() {
        return exportSettings;
    }

    public void setExportSettings(EntityReference<BaseExportSettings> value) {
        exportSettings = value;
    }

    public EntityReference<BaseCommonExportSettings> getCommonSettings() {
        return commonSettings;
    }

    public void setCommonSettings(EntityReference<BaseCommonExportSettings> value) {
        commonSettings = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public Date getLastCommunicationDate() {
        return lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date value) {
        lastCommunicationDate = value;
    }

    public ExportCategory getExportCategory() {
        return exportCategory;
    }

    public void setExportCategory(ExportCategory value) {
        exportCategory = value;
    }

    public ExportStatus getStatus() {
        return status;
    }

    public void setStatus(ExportStatus value) {
        status = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType value) {
        connectionType = value;
    }

    public EntityReference<BaseEntity> getObject() {
        return object;
    }

    public void setObject(EntityReference<BaseEntity> value) {
        object = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        fileName = value;
    }

    public boolean isMayBeReExported() {
        return mayBeReExported;
    }

    public void setMayBeReExported(boolean value) {
        mayBeReExported = value;
    }

    public ExportErrorCategory getErrorCategory() {
        return errorCategory;
    }

    public void setErrorCategory(ExportErrorCategory value) {
        errorCategory = value;
    }

    public Date getExportAfter() {
        return exportAfter;
    }

    public void setExportAfter(Date value) {
        exportAfter = value;
    }
}
