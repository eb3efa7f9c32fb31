/*
 * Guards the scheduled-task settings record for QuestionnaireSyncTask. getSettings selects it from
 * a saved or deleted container. onSave refuses it when the global operation context reports a
 * non-null getOldCtr(), and otherwise replaces its cron with a random minute after midnight.
 * onDelete refuses every delete of that record.
 */
package com.evtavan.xtrip.server.model.interceptors.tasks;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.tasks.standard.QuestionnaireSyncTask;

public class QuestionnaireInterceptor implements EntityInterceptor {
	@Override
	public void onSave(SessionCallback ss,
			EntityContainer<?> data) throws Exception {
		// A null result means the container holds another type or another job, and it is left
		// alone.
		ScheduledTaskSettings stt = getSettings(data);
		// For example, Math.random() of 0.5 gives minute 30 and cron "0 30 0 * * ?", which is
		// 00:30:00; the minute ranges over 0–59.
		if (stt != null) {
			if (LogicalStorage.get().getEntityStorage()
					.getGlobalOperationContext().getOldCtr() != null) {
				throw Xeption
						.forEndUser("нельзя изменять настройки Опросника");
			}
			// daily in the first hour after midnight, at a random minute
			stt.setCron(String.format("0 %d 0 * * ?", (int) (Math.random()*60)));
		}
	}

	private ScheduledTaskSettings getSettings(EntityContainer<?> data) {
		if (ScheduledTaskSettings.class.equals(data.getEntityType())) {
			ScheduledTaskSettings stt = (ScheduledTaskSettings) data
					.getEntity();
			// Compared by fully qualified class name, so a settings record naming this job by any
			// other spelling is not guarded.
			if (QuestionnaireSyncTask.class.getName().equals(stt.getJobClass())) {
				return stt;
			}
		}
		return null;
	}

	@Override
	public void onDelete(SessionCallback ss,
			EntityContainer<?> data) throws Exception {
		ScheduledTaskSettings stt = getSettings(data);
		if (stt != null) {
			throw Xeption
					.forEndUser("нельзя удалять настройки Опросника");
		}
	}

	@Override
	public double getPriority() {
		// Fixed value, one below DeleteExpiredCardsInterceptor's 101.
		return 100;
	}

}
