/*
 * Scheduled job that queues a FinanceDocumentsCreateTask covering one whole day. That day is the
 * current date shifted by the "dateCorrection" parameter, which defaults to 0. For example, -1
 * targets yesterday, from the start of that day to the end of that day.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentsCreateTaskConfiguration;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;

import java.util.Date;

public class FinanceDocumentsCreateScheduleTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
        Date date = new Date();
        date = MiscUtil.addDaysToDate(date, getParameter("dateCorrection", 0));
        Date startDate = MiscUtil.clearTime(date);
        Date endDate = MiscUtil.setDayEndTime(date);
        FinanceDocumentsCreateTaskConfiguration configuration = new FinanceDocumentsCreateTaskConfiguration();
        // The shifted moment itself is kept alongside the day's bounds.
        configuration.setDate(date);
        configuration.setStartDate(startDate);
        configuration.setEndDate(endDate);
        Environment.getPublished(LongRunningTasksManager.class).addTask(FinanceDocumentsCreateTask.class, null, configuration);
    }
}
