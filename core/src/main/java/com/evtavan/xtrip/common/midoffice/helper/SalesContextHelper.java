package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

/**
 * Sales context values of the profiles.
 */
public final class SalesContextHelper {

    /**
     * Only static methods, so no instances are made.
     */
    private SalesContextHelper() {
    }

    /**
     * The agency that sells online through the sales point: the organization it belongs to.
     */
    public static EntityReference<Organization> getOnlineAgency(SalesPoint salesPoint) {
        // A null sales point throws NullPointerException here.
        return salesPoint.getAgency();
    }
}
