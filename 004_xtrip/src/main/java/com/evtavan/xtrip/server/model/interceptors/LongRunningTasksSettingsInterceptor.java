/*
 * Keeps the scheduled-task settings for the long-running-task launcher and stopper jobs in step
 * with saved LongRunningTasksSettings. On save, the polling period and delay are normalized. Each
 * job then has every matching ScheduledTaskSettings entry deleted before one fresh entry is saved.
 * The launcher entry is always recreated, while the stopper entry is recreated only when the
 * settings have working periods. Deleting LongRunningTasksSettings is refused with an exception.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.model.system.lrt.LongRunningTasksSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.tasks.LongRunningTaskLauncherTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksSchedulerTask;

public class LongRunningTasksSettingsInterceptor implements EntityInterceptor {
	@Override
	public double getPriority() {
		// Ordering value reported to the interceptor framework.
		return 0;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		if (!LongRunningTasksSettings.class.equals(data.getEntityType()))
			return;
		LongRunningTasksSettings settings = (LongRunningTasksSettings) data.getEntity();
		// Non-positive values fall back to a 60 s period and a 300 s delay. For example, period 0
		// and delay 0 give the launcher period 60000 ms and delay 300000 ms, and the stopper delay
		// 299000 ms.
		int poolingPeriodInSeconds = settings.getPoolingPeriodInSeconds();
		if (poolingPeriodInSeconds <= 0)
			poolingPeriodInSeconds = 60;
		int poolingDelayInSeconds = settings.getPoolingDelayInSeconds();
		if (poolingDelayInSeconds <= 0)
			poolingDelayInSeconds = 5 * 60;
		updateLauncher(poolingPeriodInSeconds, poolingDelayInSeconds, settings.getInstallationId());
		// With no working periods, deleteOnly is true: old stopper entries are removed and none is
		// created.
		updateStopper(poolingPeriodInSeconds, poolingDelayInSeconds, settings.getInstallationId(), settings.getWorkingPeriods().isEmpty());
	}

	/**
	 * Removes every scheduled-task entry whose job class is the scheduler task and, unless
	 * deleteOnly, saves one replacement.
	 */
	private void updateStopper(int poolingPeriodInSeconds, int poolingDelayInSeconds, String installationId, boolean deleteOnly) {
		SearchQuery query = new SearchQuery();
		// Finds candidates through the settings index by type, then resolves each source. Entries
		// that do not resolve, or that resolve to another settings class, are skipped.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
		for (BasicSystemSettingsIndex item : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
			EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(item.getSource());
			if (ctr == null || !ctr.getEntityType().equals(ScheduledTaskSettings.class))
				continue;
			ScheduledTaskSettings ett = (ScheduledTaskSettings) ctr.getEntity();
			if (!LongRunningTasksSchedulerTask.class.getName().equals(ett.getJobClass()))
				continue;
			// Every match is deleted, so several earlier entries for this job are all replaced by
			// the single one saved below.
			EntityStorage.get().delete(ctr);
		}
		if (deleteOnly)
			return;
		ScheduledTaskSettings stt = new ScheduledTaskSettings();
		// The stopper's delay is one second shorter than the launcher's. With the same period,
		// both jobs are scheduled one second apart, stopper first.
		stt.setDelay((poolingDelayInSeconds - 1) * 1000l);
		stt.setEnabled(true);
		// A blank installation id marks the job as local; otherwise it is bound to that
		// installation.
		stt.setLocal(TextUtil.isBlank(installationId));
		stt.setInstallationId(installationId);
		stt.setJobClass(LongRunningTasksSchedulerTask.class.getName());
		stt.setName(String.format("Служебное: расписание остановки задач"));
		stt.setPeriod(1000l * poolingPeriodInSeconds);
		stt.setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
		EntityStorage.get().save(EntityContainer.create(stt), true);
	}

	/**
	 * Same replace-all pattern as updateStopper, but the entry is always recreated and uses the
	 * full delay.
	 */
	private void updateLauncher(int poolingPeriodInSeconds, int poolingDelayInSeconds, String installationId) {
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
		for (BasicSystemSettingsIndex item : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
			EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(item.getSource());
			if (ctr == null || !ctr.getEntityType().equals(ScheduledTaskSettings.class))
				continue;
			ScheduledTaskSettings ett = (ScheduledTaskSettings) ctr.getEntity();
			if (!LongRunningTaskLauncherTask.class.getName().equals(ett.getJobClass()))
				continue;
			EntityStorage.get().delete(ctr);
		}
		ScheduledTaskSettings stt = new ScheduledTaskSettings();
		stt.setDelay(poolingDelayInSeconds * 1000l);
		stt.setEnabled(true);
		stt.setLocal(TextUtil.isBlank(installationId));
		stt.setInstallationId(installationId);
		stt.setJobClass(LongRunningTaskLauncherTask.class.getName());
		stt.setName(String.format("Служебное: расписание запуска задач"));
		stt.setPeriod(1000l * poolingPeriodInSeconds);
		stt.setType(SystemSettingsType.SCHEDULED_TASK_SETTINGS);
		EntityStorage.get().save(EntityContainer.create(stt), true);
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
		if (!LongRunningTasksSettings.class.equals(data.getEntityType()))
			return;
		// Only LongRunningTasksSettings deletions are refused; deletes of other types pass through
		// untouched.
		throw new Exception("unsupported opperation");
	}
}
