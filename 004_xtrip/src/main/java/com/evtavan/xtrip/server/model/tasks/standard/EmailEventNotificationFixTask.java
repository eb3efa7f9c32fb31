/*
 * Renames every scheduled task settings entry whose job class is EmailEventNotificationTask to a
 * fixed display name and reports how many were changed. doJob opens a logical unit of work and
 * scans all ScheduledTaskSettingsIndex entries. It resolves each one, saves the matching settings,
 * then posts a message with the count. On error it logs, posts an error event and rethrows. The
 * unit of work is cancelled in finally whenever it was opened.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.model.notification.service.EmailEventNotificationTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

public class EmailEventNotificationFixTask extends BaseLongRunningTask<Serializable> {

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.EmailEventNotificationFixTask_updateName);
	}

	@Override
	public void fromXML(Element elm) throws Exception {

	}

	@Override
	public void toXML(Element elm) throws Exception {

	}

	@Override
	public void configure(Serializable value) throws Exception {

	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// Stopping here returns before any session is opened and without calling taskFinished.
		if (isToBeStopped()) {
			this.log.debug("task is interupted");
			return;
		}
		
		LogicalSession managedSession = null;
		try{
			// The session is kept so the finally block can cancel it; if beginUnitOfWork throws,
			// it stays null and nothing is cancelled.
			managedSession = LogicalStorage.get().beginUnitOfWork();
	        List<ScheduledTaskSettingsIndex> settingsIndexs = EntityStorage.get()
	        		.search(ScheduledTaskSettingsIndex.class, new SearchQuery()).getData();
	        int count = 0;
	        for(ScheduledTaskSettingsIndex index: settingsIndexs) {
	        	EntityContainer<ScheduledTaskSettings> entityContainer = EntityStorage.get().resolve(index.getSource());
	        	if(entityContainer == null) continue;
	        	ScheduledTaskSettings taskSettings = entityContainer.getEntity();
	        	// Matching is by the fully qualified class name stored in the settings.
	        	if(taskSettings.getJobClass().equals(EmailEventNotificationTask.class.getName())){
	        		taskSettings.setName("Отправка email напоминаний");
	        		// Saved with false as the second argument, whereas the other tasks here pass
	        		// true.
	        		EntityStorage.get().save(entityContainer, false);
	        		count++;
	        	}
	        }
	        // The count includes only entries whose job class matched, not all scanned entries.
	        callback.addEvent(null, 
					SystemHelper.createMessage(MessageType.MESSAGE, "Total ScheduledTaskSettings updated count: {0}", count));
		} catch (Exception e) {
			this.log.error(String.format("unable to update ScheduledTaskSettings"), e);
			callback.addEvent(null, 
					SystemHelper.createMessage(MessageType.ERROR, "error on update ScheduledTaskSettings"));
			// Rethrowing means the taskFinished call below is reached only when the scan
			// completes.
			throw e;
		} finally {
			if (managedSession != null) {
				LogicalStorage.get().cancelUnitOfWork(managedSession);
	        }
		}
		callback.taskFinished();
	}

	@Override
	public boolean isIndefinite() {
		return false;
	}

}
