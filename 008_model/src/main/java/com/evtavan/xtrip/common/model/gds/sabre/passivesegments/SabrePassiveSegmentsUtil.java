package com.evtavan.xtrip.common.model.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;

/**
 * Helpers of the creation of passive segments in Sabre.
 */
public final class SabrePassiveSegmentsUtil {

    private SabrePassiveSegmentsUtil() {
    }

    /**
     * The unique Sabre passive segments connection settings, null when they were never saved.
     */
    public static SabrePassiveSegmentsConnectionSettings getSabrePassiveSegmentsSettings() {
        EntityContainer<SabrePassiveSegmentsConnectionSettings> ctr = EntityStorage.get().load(SabrePassiveSegmentsConnectionSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SabrePassiveSegmentsConnectionSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }
}
