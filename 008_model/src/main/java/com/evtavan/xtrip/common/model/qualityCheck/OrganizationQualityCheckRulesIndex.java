/*
 * Search-index record holding only the uid given to EntityIndex and the name of a quality-check
 * rules container; its single Property constant, name, matches that field.
 */
package com.evtavan.xtrip.common.model.qualityCheck;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of OrganizationQualityCheckRules.
 */
public class OrganizationQualityCheckRulesIndex extends EntityIndex<OrganizationQualityCheckRules> {

    private static final long serialVersionUID = -1086260738768018287L;

    public enum Property {
        name
    }

    private String name;

    public OrganizationQualityCheckRulesIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
