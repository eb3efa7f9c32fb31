package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Values of a sales context that the rules' property sets compare.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * The code of the agency of the context; null where it names no agency.
     */
    public static String getAgencyCode(SalesContext salesContext) {
        if (salesContext.getAgency() == null) {
            return null;
        }
        EntityContainer<Organization> ctr = EntityStorage.get().resolve(salesContext.getAgency());
        // Null also when the agency reference resolves to no stored organization.
        return ctr == null ? null : ctr.getEntity().getCode();
    }
}
