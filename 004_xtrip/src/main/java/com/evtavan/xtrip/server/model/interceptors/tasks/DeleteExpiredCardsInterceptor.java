/*
 * Guards the scheduled-task settings record whose job class is DeleteExpiredCardsTask. getSettings
 * picks that record out of any container being saved or deleted. onSave rejects it when the global
 * operation context has a non-null getOldCtr(), and otherwise rewrites its cron. onDelete always
 * rejects it, and other entities pass through untouched.
 */
package com.evtavan.xtrip.server.model.interceptors.tasks;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.tasks.standard.DeleteExpiredCardsTask;

public class DeleteExpiredCardsInterceptor implements EntityInterceptor {
	@Override
	public void onSave(SessionCallback ss,
			EntityContainer<?> data) throws Exception {
		// Null here means another entity type or another job class, so the save goes ahead
		// unchanged.
		ScheduledTaskSettings stt = getSettings(data);
		// For a matching record, Math.random() of 0.5 gives minute 12 and cron "0 12 0 * * ?",
		// which is 00:12:00; the minute stays within 0–23, and any cron the caller sent is
		// replaced.
		if (stt != null) {
			if (LogicalStorage.get().getEntityStorage()
					.getGlobalOperationContext().getOldCtr() != null) {
				throw Xeption
						.forEndUser("нельзя изменять настройки Удаления карт с истекшим сроком действия");
			}
			// daily, shortly after midnight, at a random minute
			stt.setCron(String.format("0 %s 0 * * ?", Integer.toString((int) (Math.random()*24))));
		}
	}

	private ScheduledTaskSettings getSettings(EntityContainer<?> data) {
		// The entity type must equal ScheduledTaskSettings exactly, and the job class is matched
		// by fully qualified name.
		if (ScheduledTaskSettings.class.equals(data.getEntityType())) {
			ScheduledTaskSettings stt = (ScheduledTaskSettings) data
					.getEntity();
			if (DeleteExpiredCardsTask.class.getName().equals(
					stt.getJobClass())) {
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
					.forEndUser("нельзя удалять настройки Удаления карт с истекшим сроком действия");
		}
	}

	@Override
	public double getPriority() {
		// Fixed value; QuestionnaireInterceptor returns 100.
		return 101;
	}

}
