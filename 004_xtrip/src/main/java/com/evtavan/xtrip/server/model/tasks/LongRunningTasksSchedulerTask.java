/*
 * Switches long running task execution on and off according to the configured working periods. It
 * does this by toggling the enabled flag of the scheduled-task settings whose job class is
 * LongRunningTaskLauncherTask. Inside working time the flag is set and saved; outside it, an
 * enabled flag is cleared after all tasks are paused through the published
 * LongRunningTasksManager. When the flag is already cleared, a short window near a period's end
 * triggers a count of tasks still running on this server, and they are paused if any remain.
 * Missing settings only log a warning, and an empty period list means continuous work, so nothing
 * is toggled.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.dict.WeekDay;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.model.system.lrt.LongRunningTasksSettings;
import com.evtavan.xtrip.common.model.system.lrt.WorkingPeriod;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Calendar;
import java.util.List;

public class LongRunningTasksSchedulerTask extends BaseScheduledTask {
    
    @Override
    protected void doJob() throws Exception {
	// The LRT settings are resolved by one fixed uid, so only that record is consulted.
	EntityContainer<LongRunningTasksSettings> ctr = EntityStorage.get().resolve(new EntityReference("long-running-tasks-settings-uid", LongRunningTasksSettings.class, null));
	if (ctr == null) {
	    log.warn("LRT settings is absent in db");
	    return;
	}
	if (ctr.getEntity().getWorkingPeriods().isEmpty())// no working periods - continuous work
	    return;
	EntityContainer<ScheduledTaskSettings> taskSettingsCtr = getScheduledTaskSettings();
	if (taskSettingsCtr == null) {
	    log.warn("unable to find task setting ctr");
	    return;
	}
	boolean mustWork = isWorkingTime(ctr.getEntity().getWorkingPeriods());
	if (mustWork) {
	    if (!taskSettingsCtr.getEntity().isEnabled()) {
		taskSettingsCtr.getEntity().setEnabled(true);
		EntityStorage.get().save(taskSettingsCtr, false);
	    }
	} else {

	    if (taskSettingsCtr.getEntity().isEnabled()) {
		Environment.getPublished(LongRunningTasksManager.class).pauseAllTasks();
		taskSettingsCtr.getEntity().setEnabled(false);
		EntityStorage.get().save(taskSettingsCtr, false);
	    } else {
		if (!needRecheck(ctr.getEntity().getWorkingPeriods()))
		    return;

		SearchQuery query = new SearchQuery();
		// Count-only search for tasks owned by this application id and in RUNNING state; any
		// positive count pauses all tasks.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LongRunningTaskInfo.Property.serverId.name(), Environment.getApplicationId()));
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LongRunningTaskInfo.Property.state.name(), LongRunningTaskInfo.State.RUNNING));
		query.setResultMode(ResultMode.COUNT_ONLY);
		if (AssetsStorage.get().search(LongRunningTaskInfo.class, query).getTotalCount() > 0)
		    Environment.getPublished(LongRunningTasksManager.class).pauseAllTasks();
	    }
	}
    }

    /**
     * True during the first five minutes of the hour before any period's end hour, whatever the
     * day. With endHour 18, that window is 17:00 to 17:04.
     */
    private boolean needRecheck(List<WorkingPeriod> workingPeriods) {
	Calendar calendar = Calendar.getInstance();
	int hour = calendar.get(Calendar.HOUR_OF_DAY);
	for (WorkingPeriod item : workingPeriods) {
	    if (hour == item.getEndHour() - 1 && calendar.get(Calendar.MINUTE) < 5)
		return true;
	}
	return false;
    }

    /**
     * Scans every system settings index of the scheduled-task type and resolves each one. It
     * returns the first container whose ScheduledTaskSettings names LongRunningTaskLauncherTask as
     * its job class, or null when none matches. The raw cast relies on the instanceof check above
     * it.
     */
    private EntityContainer<ScheduledTaskSettings> getScheduledTaskSettings() {
	SearchQuery query = new SearchQuery();
	query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
	for (BasicSystemSettingsIndex idx : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
	    EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(idx.getSource());
	    if (ctr != null && ctr.getEntity() instanceof ScheduledTaskSettings) {
		ScheduledTaskSettings settings = (ScheduledTaskSettings) ctr.getEntity();
		if (LongRunningTaskLauncherTask.class.getName().equals(settings.getJobClass())) {
		    return (EntityContainer) ctr;
		}
	    }
	}
	return null;
    }

    /**
     * Both bounds are inclusive: beginHour 9 and endHour 18 give working time from 9:00 through
     * 18:59 on the listed days. Today is compared as a WeekDay ordinal.
     */
    private boolean isWorkingTime(List<WorkingPeriod> workingPeriods) {
	Calendar calendar = Calendar.getInstance();
	Integer day = toMidofficeDay(calendar.get(Calendar.DAY_OF_WEEK));
	int hour = calendar.get(Calendar.HOUR_OF_DAY);
	for (WorkingPeriod item : workingPeriods) {
	    if (item.getDaysOfWeek().contains(day) && item.getBeginHour() <= hour && item.getEndHour() >= hour)
		return true;
	}
	return false;
    }

    /**
     * Maps a Calendar day constant to the matching WeekDay ordinal. Any value other than Monday to
     * Saturday, Sunday included, falls through to Sunday.
     */
    private Integer toMidofficeDay(int calendarDay) {
	switch (calendarDay) {
	case Calendar.MONDAY: {
	    return WeekDay.MONDAY.ordinal();
	}
	case Calendar.TUESDAY: {
	    return WeekDay.TUESDAY.ordinal();
	}
	case Calendar.WEDNESDAY: {
	    return WeekDay.WEDNESDAY.ordinal();
	}
	case Calendar.THURSDAY: {
	    return WeekDay.THURSDAY.ordinal();
	}
	case Calendar.FRIDAY: {
	    return WeekDay.FRIDAY.ordinal();
	}
	case Calendar.SATURDAY: {
	    return WeekDay.SATURDAY.ordinal();
	}
	}
	return WeekDay.SUNDAY.ordinal();
    }

    @Override
    protected boolean isSystem() {
	return true;
    }
}
