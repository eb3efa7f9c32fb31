/*
 * After an asset is deleted, saves a DeletedObjectReference for it in asset storage. This happens
 * only when the repair-secondary-storage task settings exist and enable tracking of deleted
 * objects. Both save callbacks do nothing. The settings are reloaded from entity storage on every
 * delete, so a change to the flag applies to the next deletion. Deleting a reference asset, a sync
 * record or either of the two named session assets is skipped, so deleting a
 * DeletedObjectReference never records another one.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.model.tasks.standard.RepairSecondaryStorageTaskSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;

/**
 * Интрецептор, контролирующий удаление сущностей из БД
 */
public class AssetDeleteInterceptor implements AssetStorageOperationCompletedInterceptor {

    /**
     * This fixed uid identifies the settings entity read on each delete.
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
    public void afterSave(SessionCallback ss, BaseAsset data) {

        // логика обработки создания объектов изменений в этом интрецепторе неактуальна
    }

    @Override
    public void afterDelete(SessionCallback ss, BaseAsset data) {
        if (ignoreIt(data))
            return;

        LogicalStorage.get().getAssetStorage().save(new DeletedObjectReference(data));
    }

    @Override
    public <A extends BaseAsset> void afterSave(SessionCallback ms, Iterable<A> assets) {

        // логика обработки создания объектов изменений в этом интрецепторе неактуальна
    }

    private static boolean ignoreIt(BaseAsset data) {
        // Matching by fully qualified class name catches only those exact classes, not their
        // subclasses.
        if (data instanceof ModifiedObjectReference
                || data instanceof DeletedObjectReference
                || data.getClass().getName().equals("com.evtavan.xtrip.common.vip.sync.StorageSyncRecord")
                || data.getClass().getName().equals("com.evtavan.xtrip.server.gds.sirena2000.storage.SSLSessionEntryAsset")
                || data.getClass().getName().equals("com.evtavan.xtrip.server.gds.sirena2000.storage.SSLEntryLockAsset")
                )
            return true;
        RepairSecondaryStorageTaskSettings settings = getSettings();
        // Missing settings count as disabled, so with no settings entity stored, no deletions are
        // tracked.
        return settings == null || !settings.isEnableToTrackDeletedObjects();
    }

    private static RepairSecondaryStorageTaskSettings getSettings() {
        EntityContainer<RepairSecondaryStorageTaskSettings> etc = EntityStorage.get().load(RepairSecondaryStorageTaskSettings.class, SETTINGS_UID);
        return etc != null ? etc.getEntity() : null;
    }
}
