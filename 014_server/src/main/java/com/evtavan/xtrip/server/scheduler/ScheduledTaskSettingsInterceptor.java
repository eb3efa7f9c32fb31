/*
 * Reacts to saves and deletes of ScheduledTaskSettings entities while a ServerApplication is
 * published, sorting each enabled task as local or global. Changes touching local tasks are
 * published asynchronously as a ScheduledTaskSettingUpdateData on the 'scheduled-tasks-settings'
 * topic, which ScheduledTasksSettingsJMSListener consumes. Changes touching global tasks are
 * applied at once to this application's scheduler service. Disabled tasks count as neither kind,
 * so disabling an enabled task only unschedules it.
 */
package com.evtavan.xtrip.server.scheduler;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.jms.JMSFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implement up-date scheduler service of {@link com.evtavan.xtrip.common.model.system.ScheduledTaskSettings} entity
 * overrides method onDelete(SessionCallback ss, EntityContainer <?> entityContainer) and
 * onSave(SessionCallback ss, EntityContainer <?> entityContainer).
 * entityContainer of {@link com.evtavan.xtrip.common.model.system.ScheduledTaskSettings} class,
 * publish message to topic: 'scheduled-tasks-settings'
 */


public class ScheduledTaskSettingsInterceptor implements EntityInterceptor {
	private final Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public double getPriority() {
		return 0;
	}


	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		// Exact class match, so subclasses of ScheduledTaskSettings are ignored.
		if (!(data.getEntity().getClass().equals(ScheduledTaskSettings.class)))
			return;
		if (!Environment.isPublished(ServerApplication.class))
			return;
		// The previous version comes from the storage's local operation context for this entity;
		// the kind checks below accept null for it.
		EntityContainer<ScheduledTaskSettings> oldSettingsCtr = (EntityContainer<ScheduledTaskSettings>) LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
		EntityContainer<ScheduledTaskSettings> newSettingsCtr = (EntityContainer<ScheduledTaskSettings>) data;
		// Only reports a local task that carries an installation id as an incident; the save still
		// proceeds.
		definitionIncorrectSettings(newSettingsCtr);
		// Each side goes into the message matching its kind. Moving an enabled task from local to
		// global publishes a message holding only the old data, so listeners unschedule it, and
		// passes a second message holding only the new data to the global path. Two local versions
		// share one message, so the listener unschedules the old one before scheduling the new
		// one.
		if (isLocalTask(oldSettingsCtr)|| isLocalTask(newSettingsCtr)) {
			ScheduledTaskSettingUpdateData message = new ScheduledTaskSettingUpdateData();
			if (isLocalTask(oldSettingsCtr))
				message.setOldData(oldSettingsCtr);
			if (isLocalTask(newSettingsCtr))
				message.setNewData(newSettingsCtr);
			Environment.getPublished(JMSFacade.class).publishMessageAsync("scheduled-tasks-settings", message);
		}
		if (isGlobalTask(oldSettingsCtr)|| isGlobalTask(newSettingsCtr)) {
			ScheduledTaskSettingUpdateData message = new ScheduledTaskSettingUpdateData();
			if (isGlobalTask(oldSettingsCtr))
				message.setOldData(oldSettingsCtr);
			if (isGlobalTask(newSettingsCtr))
				message.setNewData(newSettingsCtr);
			updateGlobalTaskSettings(message);
		}
	}

	private void definitionIncorrectSettings(EntityContainer<ScheduledTaskSettings> scheduledTaskSettingsCtr) {
		ScheduledTaskSettings scheduledTaskSettings = scheduledTaskSettingsCtr.getEntity();
		if(scheduledTaskSettings.isLocal()&&TextUtil.nonBlank(scheduledTaskSettings.getInstallationId())){
			IncidentsLog.reportStackTrace(String.format("%s with name=%s and ctrUid=%s is local and has installationId=%s",
					MiscUtil.getSimpleClassName(scheduledTaskSettings.getClass()),scheduledTaskSettings.getName(),
					scheduledTaskSettingsCtr.getUid(),scheduledTaskSettings.getInstallationId()));
		}
	}

	/**
	 * Finds the service whose uid is "scheduler-service" by scanning the service list, and returns
	 * quietly if there is none.
	 */
	private void updateGlobalTaskSettings(ScheduledTaskSettingUpdateData message) throws Exception {
		if (!Environment.isPublished(ServerApplication.class))
			return;
		log.debug("upating global task: " + message);
		SchedulerService schedulerService = null;
		for (Service item : Environment.getPublished(ServerApplication.class).getServiceList()) {
			if ("scheduler-service".equals(item.getUid())) {
				schedulerService = (SchedulerService) item;
				break;
			}
		}
		if (schedulerService == null)
			return;
		EntityContainer<ScheduledTaskSettings> oldData = message.getOldData();
		EntityContainer<ScheduledTaskSettings> newData = message.getNewData();
		// Unschedules only when there is no new data; when new data exists, only scheduleTask is
		// called, with the new uid and settings.
		if (oldData != null && newData == null)
			schedulerService.unscheduleTask(oldData.getUid(), oldData.getEntity());
		if (newData != null)
			schedulerService.scheduleTask(newData.getUid(), newData.getEntity());
		log.debug("global task successfully updated");
	}

	private boolean isGlobalTask(EntityContainer<ScheduledTaskSettings> settingsCtr) {
		return settingsCtr != null && !settingsCtr.getEntity().isLocal() && settingsCtr.getEntity().isEnabled();
	}

	private boolean isLocalTask(EntityContainer<ScheduledTaskSettings> settingsCtr) {
		return settingsCtr != null && settingsCtr.getEntity().isLocal() && settingsCtr.getEntity().isEnabled();
	}

	/**
	 * Deletion carries only old data. A local task is broadcast and the method returns, a global
	 * task is unscheduled directly through updateGlobalTaskSettings, and a disabled one is left
	 * alone.
	 */
	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
		if (!(data.getEntity().getClass().equals(ScheduledTaskSettings.class)))
			return;
		if (!Environment.isPublished(ServerApplication.class))
			return;
		EntityContainer<ScheduledTaskSettings> settingsCtr = (EntityContainer<ScheduledTaskSettings>) data;
		ScheduledTaskSettingUpdateData message = new ScheduledTaskSettingUpdateData();
		message.setOldData(settingsCtr);
		if (isLocalTask(settingsCtr)) {
			Environment.getPublished(JMSFacade.class).publishMessageAsync("scheduled-tasks-settings", message);
			return;
		}
		if (isGlobalTask(settingsCtr))
			updateGlobalTaskSettings(message);
	}
}
