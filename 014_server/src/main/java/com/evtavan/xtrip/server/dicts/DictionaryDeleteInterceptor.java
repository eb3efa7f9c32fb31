/*
 * Handles completed dictionary operations: saves are ignored, while each delete is logged and,
 * when the repair-secondary-storage settings allow it, recorded as a DeletedObjectReference in the
 * asset storage. The settings entity is loaded again on every delete through getSettings and
 * ignoreIt, so changing the tracking flag takes effect on the next delete.
 */
package com.evtavan.xtrip.server.dicts;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.model.tasks.standard.RepairSecondaryStorageTaskSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DictionaryDeleteInterceptor  implements DictionaryStorageOperationCompletedInterceptor {
    private static final Logger log = LoggerFactory.getLogger(DictionaryDeleteInterceptor.class);

    /**
     * Fixed uid used to look up the settings entity. EntityDeleteInterceptor uses the same value,
     * so one setting controls tracking for both dictionaries and entities.
     */
    private static final String SETTINGS_UID = "REPAIR_SECONDARY_STORAGE_TASK_SETTINGS";

    @Override
    public boolean isSystem() {
        return true;
    }

    @Override
    public double getPriority() {
        return 0;
    }


    @Override
    public void afterSave(SessionCallback ss, BaseDictionary data) {
    }

    @Override
    public void afterDelete(SessionCallback ss, BaseDictionary data) {
        // Logged at warn level before the tracking check, so every delete leaves a log line even
        // when tracking is off.
        log.warn("Dictionary deleted successfully: type={}, code={}, deleted by={}, deleted time={}",
                data.getClass().getName(), data.getCode(), data.getModifiedBy(), data.getModified());
        if (ignoreIt(data)){
            return;
        }
        LogicalStorage.get().getAssetStorage().save(new DeletedObjectReference(data));
    }

    /**
     * Tracking is opt-in: a missing settings entity counts as disabled, just like a present one
     * whose flag is false.
     */
    private static boolean ignoreIt(BaseDictionary data) {
        RepairSecondaryStorageTaskSettings settings = getSettings();
        return settings == null || !settings.isEnableToTrackDeletedObjects();
    }

    private static RepairSecondaryStorageTaskSettings getSettings() {
        EntityContainer<RepairSecondaryStorageTaskSettings> etc = EntityStorage.get().load(RepairSecondaryStorageTaskSettings.class, SETTINGS_UID);
        return (etc != null ? etc.getEntity() : null);
    }
}
