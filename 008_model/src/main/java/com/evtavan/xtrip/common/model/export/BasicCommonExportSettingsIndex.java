/*
 * Search index entry for common export settings, created under a uid. It holds the name, the
 * export category and the retention period, each with a plain getter and setter.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of BaseCommonExportSettings.
 */
public class BasicCommonExportSettingsIndex extends EntityIndex<BaseCommonExportSettings> {

    private static final long serialVersionUID = -394562588314857874L;

    /**
     * The constant names equal the field names, so each constant can name a property of this index
     * as text.
     */
    public enum Property {
        name, exportCategory, retentionPeriodInHours
    }

    private String name;
    private ExportCategory exportCategory;
    /**
     * Boxed, so null can stand for an entry with no retention period.
     */
    private Integer retentionPeriodInHours;

    public BasicCommonExportSettingsIndex(String uid) {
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

    public Integer getRetentionPeriodInHours() {
        return retentionPeriodInHours;
    }

    public void setRetentionPeriodInHours(Integer value) {
        retentionPeriodInHours = value;
    }
}
