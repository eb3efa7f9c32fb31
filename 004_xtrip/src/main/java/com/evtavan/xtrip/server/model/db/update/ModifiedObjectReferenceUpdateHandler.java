/*
 * Creates and saves one ScheduledTaskSettings entity that runs ModifiedObjectReferenceTask on a
 * cron schedule across the system, under a localized name.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.server.model.ModifiedObjectReferenceTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class ModifiedObjectReferenceUpdateHandler implements SetupUpdateHandler {

	@Override
	public void execute(Element command) throws Exception {
		EntityContainer<ScheduledTaskSettings> ctr=new EntityContainer<ScheduledTaskSettings>(ScheduledTaskSettings.class);
		// The fields are seconds, minutes, hours, day of month, month and day of week, so this
		// fires every day at 01:00:00.
		ctr.getEntity().setCron("0 0 1 * * ?");
		// Period and delay stay null, so the cron expression alone gives the schedule.
		ctr.getEntity().setPeriod(null);
		ctr.getEntity().setDelay(null);
		ctr.getEntity().setLocal(false);
		ctr.getEntity().setJobClass(ModifiedObjectReferenceTask.class.getName());
		ctr.getEntity().setName(Messages.ModifiedObjectReferenceUpdateHandler_deleteOldObjects);
		ctr.getEntity().setEnabled(true);
		ctr.getEntity().setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
		EntityStorage.get().save(ctr, true);
	}
}
