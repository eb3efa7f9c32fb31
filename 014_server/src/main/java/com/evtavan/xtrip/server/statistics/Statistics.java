/*
 * Writes statistics records as semicolon-separated lines to one file per event name in the
 * statistics folder under the data folder. Each file has its own log4j logger with a daily rolling
 * appender. Loggers are cached by event name in a shared concurrent map, and are created either on
 * the first add or up front by initializeLoggers for each existing .dat file.
 */
package com.evtavan.xtrip.server.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class Statistics {

	private static final Map<String, Logger> loggers = new ConcurrentHashMap<>();

	/**
	 * Read once at class load; when false, add does nothing.
	 */
	private static final boolean ENABLED = MiscUtil.isTrue(System.getProperty(Statistics.class.getName() + ".enabled"));

	public static void add(StatisticsHeader header, StatisticsRecord record) {
		if (ENABLED){
			try {
				// computeIfAbsent lets concurrent first calls for one event share a single logger
				// and appender.
				final Logger logger = loggers
						.computeIfAbsent(header.getEventName(), Statistics::createLogger);
				logger.info(serializeRecord(record));
			} catch (final Throwable e) {
				// Any failure, including a logger that cannot be created, is reported and
				// swallowed so the caller continues.
				IncidentsLog.reportException("failed adding record", e);
			}
		}
	}

	public static void initializeLoggers() {
		final File dir = new File(Environment.getDataFolder(), "statistics");
		if (dir.exists() && dir.isDirectory()) {
			for (final String fileName : dir.list((d, n) -> n.endsWith(".dat"))) {
				// Drops the four-character .dat suffix, so booking.dat gives event name booking.
				loggers.computeIfAbsent(fileName.substring(0, fileName.length() - 4),
						Statistics::createLogger);
			}
		}
	}

	private static Logger createLogger(final String eventName) {
		final Logger logger = Logger.getLogger("Statistics-" + eventName);
		logger.setLevel(Level.INFO);
		DailyRollingFileAppender appender = null;
		try {
			appender = new DailyRollingFileAppender(new PatternLayout("%m%n"),
					new File(Environment.getDataFolder(),
							"statistics/" + eventName).getAbsolutePath() + ".dat",
					".yyyy-MM-dd");
		} catch (final IOException e) {
			throw Xeption.forDeveloper("Statistics#createLogger error", e);
		}
		logger.addAppender(appender);
		return logger;
	}

	private static String serializeRecord(final StatisticsRecord record) {
		final StringBuilder sb = new StringBuilder();
		for (final String item : record.getItems()) {
			if (sb.length() > 0) {
				sb.append(';');
			}
			// A null item becomes an empty field, so items x, null, y serialize as x;;y.
			sb.append(StringEscapeUtils.escapeCsv(item != null ? item : ""));
		}
		return sb.toString();
	}

}
