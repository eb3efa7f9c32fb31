package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;

/**
 * Helpers of the synchronization of profiles with GetThere.
 */
public final class GetThereHelper {

    private GetThereHelper() {
    }

    /**
     * The unique GetThere settings, null when they were never saved.
     */
    public static GetThereSettings getGetThereSettings() {
        EntityContainer<GetThereSettings> ctr = EntityStorage.get().load(GetThereSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(GetThereSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }
}
