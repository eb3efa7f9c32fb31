/*
 * Holds the searchable fields of an OrganizationAirlineSettings record: installation id, name and
 * organization reference. The record is keyed by the uid given to the constructor, and the setters
 * store values with no checks. The Property constants carry the same three names as those fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.ibecorp.gds.model.OrganizationAirlineSettings;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Search index of OrganizationAirlineSettings.
 */
public class OrganizationAirlineSettingsIndex extends EntityIndex<OrganizationAirlineSettings> {

    private static final long serialVersionUID = 2043805153399263242L;

    /**
     * Each constant is spelled exactly like one field here, so renaming a field without its
     * constant breaks that match.
     */
    public enum Property {
        installationId, name, organization
    }

    private String installationId;
    private String name;
    private EntityReference<Organization> organization;

    /**
     * The uid goes to EntityIndex, and every field here starts null until set.
     */
    public OrganizationAirlineSettingsIndex(String uid) {
        super(uid);
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }
}
