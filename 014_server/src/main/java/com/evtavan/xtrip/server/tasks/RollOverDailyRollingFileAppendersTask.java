/*
 * Makes each log4j logger whose name starts with "Statistics-" and that has a
 * DailyRollingFileAppender with a file set write an empty info message. In log4j, a
 * DailyRollingFileAppender checks whether its rolling period has passed only when it appends, so
 * this write lets the file roll over even when no statistics were logged. A failure for one
 * appender is logged and reported, and the loop moves on to the rest.
 */
package com.evtavan.xtrip.server.tasks;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Appender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class RollOverDailyRollingFileAppendersTask extends BaseScheduledTask {

	@Override
	protected void doJob() throws Exception {
		// Holds appenders already handled in this run, so an appender shared by several loggers is
		// written through only once.
		Set<Appender> done = new HashSet<>();
		Enumeration loggers = LogManager.getCurrentLoggers();
		while (loggers.hasMoreElements()) {
			Logger logger = (Logger) loggers.nextElement();
			Enumeration appenders = logger.getAllAppenders();
			while (appenders.hasMoreElements()) {
				Appender appender = (Appender) appenders.nextElement();
				if (!(appender instanceof DailyRollingFileAppender)) {
					continue;
				}
				DailyRollingFileAppender drfa = (DailyRollingFileAppender) appender;
				if (drfa.getFile() != null) {
					// Loggers with a blank or null name are skipped, as are all loggers without
					// the "Statistics-" prefix.
					if (!TextUtil.isBlank(logger.getName()) && logger.getName().startsWith("Statistics-")) {
						if (!done.add(appender)) {
							continue;
						}
						try {
							// This writes to every appender of the logger and, through additivity,
							// to its parents' appenders too.
							logger.info("");
							log.info("logging an empty value for logger - " + logger.getName());
						} catch (Exception ex) {
							log.error("rollOver failed for " + drfa.getFile());
							IncidentsLog.reportException("rollOver failed for " + drfa.getFile(), ex);
						}
					}
				}
			}
		}
	}

}
