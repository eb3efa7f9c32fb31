/*
 * Scheduled wrapper that runs a CleanupObjectsTask. configure reads include codes, ignore codes
 * and a thread count from the task properties. doJob copies them into a fresh
 * CleanupObjectsTaskConfiguration, configures a new task with it and runs the task synchronously.
 * The callback it passes turns progress, completion and event messages into log lines.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.model.cleanup.CleanupObjectsTaskConfiguration;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Properties;

public class CleanupObjectsScheduledTask extends BaseScheduledTask {
	public static final String SETTINGS_INCLUDE_KEY = "INCLUDE_CODES";
	public static final String SETTINGS_IGNORE_KEY = "IGNORE_CODES";
	public static final String THREADS_COUNT = "THREADS_COUNT";
	private String includeKeys;
	private String ignoreKeys;
	private int threadsCount;

	@Override
	protected void configure(Properties properties) throws Exception {
		super.configure(properties);
		ignoreKeys = properties.getProperty(SETTINGS_IGNORE_KEY);
		includeKeys = properties.getProperty(SETTINGS_INCLUDE_KEY);
		String threadsCountValue = properties.getProperty(THREADS_COUNT);
		// A blank or missing thread count falls back to 1, and a non-numeric one throws from
		// configure.
		this.threadsCount = TextUtil.isBlank(threadsCountValue) ? 1
				: Integer.parseInt(threadsCountValue);
	}

	@Override
	protected void doJob() throws Exception {
		CleanupObjectsTask task = new CleanupObjectsTask();
		CleanupObjectsTaskConfiguration config = new CleanupObjectsTaskConfiguration();
		config.setIgnoreCodes(ignoreKeys);
		config.setIncludeCodes(includeKeys);
		config.setThreadsCount(threadsCount);
		task.configure(config);
		try {
			task.doJob(new LongRunningTask.EventsCallback() {
				@Override
				public void updateProgress(byte progress) {
					log.info(String.format("progress updated " + progress));
				}

				@Override
				public void taskFinished() {
					log.info("task finished");

				}

				@Override
				public void addEvent(String eventId, Message description) {
					// Message types map to log levels: plain messages go to debug, warnings to
					// warn and errors to error, and a type with no case here is not logged.
					switch (description.getType()) {
					case MESSAGE:
						log.debug(format(description));
						break;
					case WARNING:
						log.warn(format(description));
						break;
					case ERROR:
						log.error(format(description));
						break;
					}

				}

				private String format(Message description) {
					// Details, when present, are appended on a new line after the message text.
					if (TextUtil.isBlank(description.getDetails()))
						return description.getMessage().toString();
					return String.format("%s, details:\n%s", description
							.getMessage().toString(), description.getDetails());
				}

			});
		} catch (InterruptedException e) {
			// On interruption the task is asked to stop, and the exception does not propagate out
			// of doJob.
			task.stop();
		}

	}

}
