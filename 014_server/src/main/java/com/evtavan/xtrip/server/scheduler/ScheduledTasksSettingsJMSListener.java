/*
 * Receives ScheduledTaskSettingUpdateData messages from the 'scheduled-tasks-settings' topic. It
 * applies the local-task part of each message to the scheduler service of this server application.
 */
package com.evtavan.xtrip.server.scheduler;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exemplar class of {@link com.evtavan.xtrip.server.jms.JMSTopicListener}
 * Listening to topic: 'scheduled-tasks-settings'
 * call method onMessage(ScheduledTaskSettingUpdateData message)
 */

public class ScheduledTasksSettingsJMSListener implements JMSTopicListener<ScheduledTaskSettingUpdateData> {
	private final Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Must match the topic string that the interceptor publishes to.
	 */
	public static final String TOPIC_ID = "scheduled-tasks-settings";

	@Override
	public void onMessage(ScheduledTaskSettingUpdateData message) {
		log.debug("recieved message: " + message);
		// Any exception, including one from looking up the scheduler service, is logged and not
		// rethrown.
		try {
			SchedulerService schedulerService = (SchedulerService) Environment.getPublished(ServerApplication.class).
					getService("scheduler-service");
			EntityContainer<ScheduledTaskSettings> oldData = message.getOldData();
			// Unscheduling comes first, so when the old and new data share a uid, the new schedule
			// is the one left in place.
			if (isLocalTask(oldData))
				schedulerService.unscheduleTask(oldData.getUid(), oldData.getEntity());
			EntityContainer<ScheduledTaskSettings> newData = message.getNewData();
			if (isLocalTask(newData))
				schedulerService.scheduleTask(newData.getUid(), newData.getEntity());
			log.debug("message successfully processed");
		} catch (Exception ex) {
			log.error("unable to update task schedule", ex);
		}
	}

	/**
	 * Same test as the interceptor's isLocalTask, with null or disabled settings skipped; the two
	 * must stay in step so both sides classify tasks alike.
	 */
	private boolean isLocalTask(EntityContainer<ScheduledTaskSettings> settingsCtr) {
		return settingsCtr != null && settingsCtr.getEntity().isLocal() && settingsCtr.getEntity().isEnabled();
	}
}
