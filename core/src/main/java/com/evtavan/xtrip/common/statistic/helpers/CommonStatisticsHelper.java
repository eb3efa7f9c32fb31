package com.evtavan.xtrip.common.statistic.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.CalculatedStatisticType;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * The statistics the clients want calculated for their products.
 */
public final class CommonStatisticsHelper {

    private CommonStatisticsHelper() {
    }

    /**
     * Whether the client's settings ask for the statistic; false without a client.
     */
    public static boolean isCalculatedStatisticRequired(EntityReference<Organization> client, CalculatedStatisticType type) {
        // A reference that does not resolve is treated like no client, so the result is false.
        EntityContainer<Organization> container = client == null ? null : EntityStorage.get().resolve(client);
        // Only the settings stored on the client decide; there is no default set of statistics.
        return container != null && container.getEntity().getCalculatedStatisticSettings().contains(type);
    }
}
