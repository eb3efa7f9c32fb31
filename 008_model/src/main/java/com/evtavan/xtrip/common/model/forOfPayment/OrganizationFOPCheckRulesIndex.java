/*
 * Keeps the searchable name of an OrganizationFOPCheckRules under the uid given to the
 * constructor. The single Property constant matches the name of the field it stands for.
 */
package com.evtavan.xtrip.common.model.forOfPayment;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of OrganizationFOPCheckRules.
 */
public class OrganizationFOPCheckRulesIndex extends EntityIndex<OrganizationFOPCheckRules> {

    private static final long serialVersionUID = -1105061113736249429L;

    public enum Property {
        name
    }

    private String name;

    public OrganizationFOPCheckRulesIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
