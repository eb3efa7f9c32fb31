/*
 * Rejects access to any organization that ExtApiV2SecurityHelper reports as restricted, throwing
 * an end-user Xeption that names the reference. The container overload only converts to a
 * reference and delegates.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;

public class ExtApiV2OrganizationValidationHelper {

    public static void validateOrganization(EntityContainer<Organization> orgCtr) {
        validateOrganization(orgCtr.toReference());
    }

    public static void validateOrganization(EntityReference<Organization> orgRef) {
        if (ExtApiV2SecurityHelper.isOrganizationRestricted(orgRef)) {
            throw Xeption.forEndUser(String.format("Access to organization [%s] is restricted", orgRef));
        }
    }

}
