/*
 * Holds the searchable values of a FinanceInitializationData entity: an organization reference, a
 * date and a boolean flag. Each has a plain getter and setter with no validation, so null
 * references and dates are stored as given.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Search index of FinanceInitializationData.
 */
public class FinanceInitializationDataIndex extends EntityIndex<FinanceInitializationData> {

    private static final long serialVersionUID = 3847268801227147695L;

    /**
     * Constants are spelled exactly like the fields below.
     * InstrumentedFinanceInitializationDataIndex reports reads under these same strings, so
     * renaming a field means renaming its constant and that string too.
     */
    public enum Property {
        organization, date, useNewFinanceModuleOnly
    }

    private EntityReference<Organization> organization;
    private java.util.Date date;
    private boolean useNewFinanceModuleOnly;

    public FinanceInitializationDataIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public boolean isUseNewFinanceModuleOnly() {
        return useNewFinanceModuleOnly;
    }

    public void setUseNewFinanceModuleOnly(boolean useNewFinanceModuleOnly) {
        this.useNewFinanceModuleOnly = useNewFinanceModuleOnly;
    }
}
