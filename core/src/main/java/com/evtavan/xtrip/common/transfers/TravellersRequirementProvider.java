package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;

/**
 * Tells whether a transfer booked for a company needs its travellers in full (names, e-mail) or
 * only the number of passengers: a corporate client books its own named travellers.
 */
public class TravellersRequirementProvider {

    public static boolean isRequired(Organization company) {
        // Any type other than corporate client means only the passenger count is needed.
        return company.getTypes().contains(OrganizationType.CORPORATE_CLIENT);
    }
}
