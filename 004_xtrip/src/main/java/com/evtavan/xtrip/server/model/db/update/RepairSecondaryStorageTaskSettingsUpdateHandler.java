/*
 * Setup update step that makes sure the repair secondary storage task settings record exists under
 * a fixed uid, creating it with default values only when loading returns null.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.model.tasks.standard.RepairSecondaryStorageTaskSettings;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class RepairSecondaryStorageTaskSettingsUpdateHandler implements SetupUpdateHandler {

    private final static String SETTINGS_UID = "REPAIR_SECONDARY_STORAGE_TASK_SETTINGS";

    @Override
    public void execute(Element command) throws Exception {
        EntityStorage entityStorage = EntityStorage.get();
        EntityContainer<RepairSecondaryStorageTaskSettings> ctr = entityStorage.load(RepairSecondaryStorageTaskSettings.class, SETTINGS_UID);
        // An existing record is left unchanged, so running the step again does not reset its
        // values; a new one gets a name, the OTHER settings type and deleted-object tracking
        // switched off before it is saved.
        if(ctr == null) {
            ctr = new EntityContainer<>(RepairSecondaryStorageTaskSettings.class, SETTINGS_UID);
            RepairSecondaryStorageTaskSettings settings = ctr.getEntity();
            settings.setName("Настройки задачи восстановления");
            settings.setType(SystemSettingsType.OTHER);
            settings.setEnableToTrackDeletedObjects(false);
            entityStorage.save(ctr, true);
        }
    }
}
