/*
 * Search index entry for ScheduledTaskSettings, built from a uid. It carries the name, job class,
 * enabled flag, local flag and installation id.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of ScheduledTaskSettings.
 */
public class ScheduledTaskSettingsIndex extends EntityIndex<ScheduledTaskSettings> {

    private static final long serialVersionUID = -8718325466939364218L;

    /**
     * The constant names equal the field names and the property strings that
     * ScheduledTaskSettingsIndexData.toIndex checks when only some properties are wanted.
     */
    public enum Property {
        name, jobClass, enabled, local, installationId
    }

    private String name;
    private String jobClass;
    private boolean enabled;
    /**
     * Boxed, unlike enabled, so a row with no stored value yields null here, while a missing
     * enabled value becomes false.
     */
    private Boolean local;
    private String installationId;

    public ScheduledTaskSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobClass() {
        return jobClass;
    }

    public void setJobClass(String jobClass) {
        this.jobClass = jobClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getLocal() {
        return local;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }
}
