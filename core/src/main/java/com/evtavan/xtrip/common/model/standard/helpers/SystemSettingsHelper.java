package com.evtavan.xtrip.common.model.standard.helpers;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.SecuritySettings;

/**
 * Access to the unique system settings.
 */
public final class SystemSettingsHelper {

    private SystemSettingsHelper() {
    }

    /**
     * The security settings, null when they were never saved.
     */
    public static SecuritySettings getSecuritySettings() {
        // The uid of the single settings entity is looked up by class name in the registry, then
        // the entity is loaded. A missing container gives null.
        EntityContainer<SecuritySettings> ctr = EntityStorage.get().load(SecuritySettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SecuritySettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }
}
