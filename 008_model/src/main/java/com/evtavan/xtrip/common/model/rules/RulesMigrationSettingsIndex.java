/*
 * Search-index record of migration settings. The uid goes to EntityIndex; name, dates and target
 * are set through setters, and the list is filled by adding to what getSourceContracts returns. It
 * holds both a single sourceContract and a sourceContracts list, and nothing here relates the two.
 */
package com.evtavan.xtrip.common.model.rules;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of RulesMigrationSettings.
 */
public class RulesMigrationSettingsIndex extends EntityIndex<RulesMigrationSettings> {

    private static final long serialVersionUID = 176777072945077616L;

    /**
     * Six constants, one per field and spelled the same; the instrumented subclass uses these
     * spellings as plain strings.
     */
    public enum Property {
        name, sourceContract, targetContract, startDate, endDate, sourceContracts
    }

    private String name;
    private EntityReference<Contract> sourceContract;
    private EntityReference<? extends BaseRulesContainer> targetContract;
    private Date startDate;
    private Date endDate;
    private final List<EntityReference<Contract>> sourceContracts = new ArrayList<>();

    public RulesMigrationSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Contract> getSourceContract() {
        return sourceContract;
    }

    public void setSourceContract(EntityReference<Contract> value) {
        sourceContract = value;
    }

    public EntityReference<? extends BaseRulesContainer> getTargetContract() {
        return targetContract;
    }

    public void setTargetContract(EntityReference<? extends BaseRulesContainer> value) {
        targetContract = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    /**
     * Returns the live final list, never null, so changes made through it stay in this index.
     */
    public List<EntityReference<Contract>> getSourceContracts() {
        return sourceContracts;
    }
}
