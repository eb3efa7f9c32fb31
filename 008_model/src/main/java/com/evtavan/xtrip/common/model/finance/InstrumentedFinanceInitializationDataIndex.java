/*
 * Overrides the three getters of FinanceInitializationDataIndex. Each read reports a property name
 * to IndexUsageHandler under the base index's fully qualified class name, then returns the
 * superclass value unchanged.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * FinanceInitializationDataIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedFinanceInitializationDataIndex extends FinanceInitializationDataIndex {

    private static final long serialVersionUID = -1752443029324911723L;

    public InstrumentedFinanceInitializationDataIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        // The three reported strings are the constant names of
        // FinanceInitializationDataIndex.Property: organization, date and useNewFinanceModuleOnly.
        IndexUsageHandler.get().statRetrieving(FinanceInitializationDataIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public java.util.Date getDate() {
        IndexUsageHandler.get().statRetrieving(FinanceInitializationDataIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public boolean isUseNewFinanceModuleOnly() {
        // The is prefix is dropped, giving "useNewFinanceModuleOnly".
        IndexUsageHandler.get().statRetrieving(FinanceInitializationDataIndex.class.getName(), "useNewFinanceModuleOnly");
        return super.isUseNewFinanceModuleOnly();
    }
}
