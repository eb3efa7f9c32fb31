/*
 * Search index entry for export settings, created under a uid. It holds the name, category,
 * creating and sending flags, common settings reference, connection type and export period, each
 * with a plain getter and setter.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of BaseExportSettings.
 */
public class BasicExportSettingsIndex extends EntityIndex<BaseExportSettings> {

    private static final long serialVersionUID = -821162057716999205L;

    /**
     * The constant names equal the field names, so each constant can name a property of this index
     * as text.
     */
    public enum Property {
        name, exportCategory, createDocuments, sendData, commonSettings, connectionType, exportPeriod
    }

    private String name;
    private ExportCategory exportCategory;
    /**
     * Primitive flags, so both are false in a new index entry.
     */
    private boolean createDocuments;
    private boolean sendData;
    /**
     * A reference to the shared common export settings; the index holds no copy of that entity's
     * values.
     */
    private EntityReference<BaseCommonExportSettings> commonSettings;
    private ConnectionType connectionType;
    /**
     * Boxed, so null can stand for an export with no period set.
     */
    private Integer exportPeriod;

    public BasicExportSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public ExportCategory getExportCategory() {
        return exportCategory;
    }

    public void setExportCategory(ExportCategory value) {
        exportCategory = value;
    }

    public boolean isCreateDocuments() {
        return createDocuments;
    }

    public void setCreateDocuments(boolean value) {
        createDocuments = value;
    }

    public boolean isSendData() {
        return sendData;
    }

    public void setSendData(boolean value) {
        sendData = value;
    }

    public EntityReference<BaseCommonExportSettings> getCommonSettings() {
        return commonSettings;
    }

    public void setCommonSettings(EntityReference<BaseCommonExportSettings> value) {
        commonSettings = value;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType value) {
        connectionType = value;
    }

    public Integer getExportPeriod() {
        return exportPeriod;
    }

    public void setExportPeriod(Integer value) {
        exportPeriod = value;
    }
}
