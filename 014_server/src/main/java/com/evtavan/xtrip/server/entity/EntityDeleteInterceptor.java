/*
 * Records each deleted entity container as a DeletedObjectReference in asset storage. This happens
 * only while the repair-secondary-storage settings entity exists and enables tracking of deleted
 * objects. The settings are read under the same uid that the dictionary delete interceptor uses,
 * and saves pass through unchanged.
 */
package com.evtavan.xtrip.server.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.model.tasks.standard.RepairSecondaryStorageTaskSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

public class EntityDeleteInterceptor implements EntityInterceptor {
    private static final String SETTINGS_UID = "REPAIR_SECONDARY_STORAGE_TASK_SETTINGS";
    @Override
    public boolean isSystem() {
        return true;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The settings are loaded on each delete, so the tracking flag can change while the server
        // is running.
        if (ignoreIt(data)){
            return;
        }
        LogicalStorage.get().getAssetStorage().save(new DeletedObjectReference((EntityContainer) data));
    }

    @Override
    public double getPriority() {
        // Uses the maximum priority value, unlike the dictionary delete interceptor, which uses
        // zero.
        return Double.MAX_VALUE;
    }

    private static <E extends BaseEntity> boolean ignoreIt(EntityContainer<E> data) {
        RepairSecondaryStorageTaskSettings settings = getSettings();
        // A missing settings entity disables tracking, just as a false flag does.
        return settings == null || !settings.isEnableToTrackDeletedObjects();
    }

    private static RepairSecondaryStorageTaskSettings getSettings() {
        EntityContainer<RepairSecondaryStorageTaskSettings> etc = EntityStorage.get().load(RepairSecondaryStorageTaskSettings.class, SETTINGS_UID);
        return (etc != null ? etc.getEntity() : null);
    }

}
