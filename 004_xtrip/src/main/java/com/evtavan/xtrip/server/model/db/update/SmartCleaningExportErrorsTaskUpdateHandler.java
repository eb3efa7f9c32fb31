/*
 * Makes sure the scheduled-task settings stored under a fixed uid point at
 * SmartCleaningExportErrorsTask. When the settings already exist, only the job class changes, and
 * the scheduler is cleared before the save and rescheduled after it. Otherwise new enabled cron
 * settings are created and saved, without touching the scheduler.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.model.export.service.SmartCleaningExportErrorsTask;
import com.evtavan.xtrip.server.scheduler.SchedulerService;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class SmartCleaningExportErrorsTaskUpdateHandler implements SetupUpdateHandler {

    /**
     * Used both to look up existing settings and as the uid of new ones, so a second run takes the
     * update branch.
     */
    private static final String UID = "smart-cleaning-export-errors-task";

    @Override
    public void execute(Element command) throws Exception {
        EntityContainer<ScheduledTaskSettings> ctr = EntityStorage.get().load(ScheduledTaskSettings.class, UID);
        if(ctr != null){
            // The service is fetched by name and cast. If a service of another type is registered
            // under that name, a ClassCastException is thrown.
            SchedulerService schedulerService = (SchedulerService) (Environment.
                    getPublished(ServerApplication.class)).getService("scheduler-service");
            // Clearing comes before the save and scheduleTasks after it. If save throws,
            // scheduleTasks is not reached and the scheduler stays cleared.
            schedulerService.clear();
            // The existing cron, timing and enabled flag are kept; only the job class is replaced.
            ctr.getEntity().setJobClass(SmartCleaningExportErrorsTask.class.getName());
            EntityStorage.get().save(ctr, true);
            schedulerService.scheduleTasks();
        } else {
            ctr = new EntityContainer<>(ScheduledTaskSettings.class);
            ctr.setUid(UID);
            // Quartz-style cron with a seconds field: it fires at second 0 of minutes 0 and 30 of
            // every hour.
            ctr.getEntity().setCron("0 0/30 * * * ?");
            ctr.getEntity().setPeriod(null);
            ctr.getEntity().setDelay(null);
            ctr.getEntity().setLocal(false);
            ctr.getEntity().setJobClass(SmartCleaningExportErrorsTask.class.getName());
            ctr.getEntity().setName(Messages.SmartCleaningExportErrorsTaskUpdateHandler_name);
            ctr.getEntity().setEnabled(true);
            ctr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);

            // Saved with no scheduler refresh, so this handler does not put the new settings on
            // the live schedule.
            EntityStorage.get().save(ctr, true);
        }
    }
}
