/*
 * Search index entry for a travel policy that holds only its name; the single Property constant
 * matches that one field.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of OrganizationTravelPolicy.
 */
public class OrganizationTravelPolicyIndex extends EntityIndex<OrganizationTravelPolicy> {

    private static final long serialVersionUID = 43821024094158856L;

    public enum Property {
        name
    }

    private String name;

    public OrganizationTravelPolicyIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
