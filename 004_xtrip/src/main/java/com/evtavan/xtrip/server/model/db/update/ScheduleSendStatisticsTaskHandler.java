/*
 * Checks a stored temporal object for a completion marker and, unless it says "DONE", queues one
 * ResendStatisticsTask with the long-running task manager. The configuration it builds is fixed in
 * code: ascending order, two threads, a 24-hour window from a hard-coded start day, stop on first
 * error, and only BookingFile records.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.tasks.ResendStatisticsTaskConfiguration;
import com.evtavan.xtrip.server.model.statistics.ResendStatisticsTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;

public class ScheduleSendStatisticsTaskHandler implements SetupUpdateHandler{

	@Override
    public void execute(Element command) throws Exception {
		// A missing object means the task has not been marked finished, so scheduling goes ahead.
		TemporalObject obj = AssetsStorage.get().load(TemporalObject.class, "resend-statistics-task-data");
		if (obj != null) {
			// The bytes are decoded as UTF-8 and compared case-sensitively, so "done" or a
			// trailing newline does not count as finished.
			String s = new String(obj.getData(), "utf-8");
			if ("DONE".equals(s))
				return;
		}
		
        ResendStatisticsTaskConfiguration c = new ResendStatisticsTaskConfiguration();
        c.setDescOrder(false);
        c.setUsedCreateDate(false);
        c.setThreadCount(2);
        // SimpleDateFormat parses this in the JVM default time zone, so the start instant depends
        // on the server's zone.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse("2019-06-29");
        c.setDate(date);
        c.setHours(24);
        c.setStopOnError(true);
        // The type list names classes by their fully qualified name.
        c.getTypeList().add(BookingFile.class.getName());
        Environment.getPublished(LongRunningTasksManager.class).addTask(ResendStatisticsTask.class, null, c);
    }	

}
