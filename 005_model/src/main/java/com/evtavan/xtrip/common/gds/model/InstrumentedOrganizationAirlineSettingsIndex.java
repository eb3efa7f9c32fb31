/*
 * Reports reads of the installation id, name and organization of an airline-settings index to
 * IndexUsageHandler, keyed by OrganizationAirlineSettingsIndex's class name, before returning the
 * base values.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * OrganizationAirlineSettingsIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedOrganizationAirlineSettingsIndex extends OrganizationAirlineSettingsIndex {

    private static final long serialVersionUID = 3451125930228119991L;

    /**
     * Only forwards the uid; all reporting happens in the getters.
     */
    public InstrumentedOrganizationAirlineSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getInstallationId() {
        // Called on every read and before super, so each repeated read is reported.
        IndexUsageHandler.get().statRetrieving(OrganizationAirlineSettingsIndex.class.getName(), "installationId");
        return super.getInstallationId();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(OrganizationAirlineSettingsIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(OrganizationAirlineSettingsIndex.class.getName(), "organization");
        return super.getOrganization();
    }
}
