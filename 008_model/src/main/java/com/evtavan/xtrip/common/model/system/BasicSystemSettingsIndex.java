/*
 * Searchable snapshot of system settings holding the name, type, compound key and installation id,
 * with an optional uid passed to EntityIndex.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of BaseSystemSettings.
 */
public class BasicSystemSettingsIndex extends EntityIndex<BaseSystemSettings> {

    private static final long serialVersionUID = 5021897348825016734L;

    /**
     * The constant names match the strings that BasicSystemSettingsIndexData.toIndex looks for in
     * preferredProperties, so renaming one breaks that filter.
     */
    public enum Property {
        name, type, compoundKey, installationId
    }

    private String name;
    private SystemSettingsType type;
    private String compoundKey;
    private String installationId;

    /**
     * Passes no uid; BasicSystemSettingsIndexData builds its results through the uid constructor
     * instead.
     */
    public BasicSystemSettingsIndex() {
    }

    public BasicSystemSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SystemSettingsType getType() {
        return type;
    }

    public void setType(SystemSettingsType type) {
        this.type = type;
    }

    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }
}
