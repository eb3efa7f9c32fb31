/*
 * Saves a ScheduledTaskSettings entity under a fixed uid that runs ReExportDocumentTask on a cron
 * schedule across the system, under a localized name.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.server.model.export.service.ReExportDocumentTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class ReExportDocumentTaskUpdateHandler implements SetupUpdateHandler {
    /**
     * Each run of this handler saves the settings under this same uid.
     */
    private static final String UID = "re-export-document-task";

    public void execute(Element command) throws Exception {
        EntityContainer<ScheduledTaskSettings> ctr = new EntityContainer<ScheduledTaskSettings>(ScheduledTaskSettings.class);
        ctr.setUid(UID);
        // With seconds as the first field, "/4" in the minutes field fires at second zero of every
        // fourth minute, starting at minute zero.
        ctr.getEntity().setCron("0 /4 * * * ?");
        // Period and delay stay null, so the cron expression alone gives the schedule.
        ctr.getEntity().setPeriod(null);
        ctr.getEntity().setDelay(null);
        ctr.getEntity().setLocal(false);
        ctr.getEntity().setJobClass(ReExportDocumentTask.class.getName());
        ctr.getEntity().setName(Messages.ReExportDocumentTaskUpdateHandler_name);
        ctr.getEntity().setEnabled(true);
        ctr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
        EntityStorage.get().save(ctr, true);
    }
}
