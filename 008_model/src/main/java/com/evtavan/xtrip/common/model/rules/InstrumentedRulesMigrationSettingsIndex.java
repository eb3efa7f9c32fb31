/*
 * Subclass of the migration-settings index whose six getters each report a read to
 * IndexUsageHandler and then return the inherited value unchanged. Setters are not overridden, so
 * writes go uncounted. Every report uses the plain index's class name as its id, so reads of this
 * subclass are recorded under RulesMigrationSettingsIndex.
 */
package com.evtavan.xtrip.common.model.rules;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * RulesMigrationSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedRulesMigrationSettingsIndex extends RulesMigrationSettingsIndex {

    private static final long serialVersionUID = -691793882165940338L;

    private static final String INDEX_ID = RulesMigrationSettingsIndex.class.getName();

    public InstrumentedRulesMigrationSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Each property string, here "name", equals a RulesMigrationSettingsIndex.Property
        // constant name; renaming a constant there needs the matching string here updated too.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public EntityReference<Contract> getSourceContract() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sourceContract");
        return super.getSourceContract();
    }

    @Override
    public EntityReference<? extends BaseRulesContainer> getTargetContract() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "targetContract");
        return super.getTargetContract();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "endDate");
        return super.getEndDate();
    }

    @Override
    public List<EntityReference<Contract>> getSourceContracts() {
        // The list returned is the parent's live list, so later changes made through it are not
        // reported; only the getter call is.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sourceContracts");
        return super.getSourceContracts();
    }
}
