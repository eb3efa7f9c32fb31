/*
 * Tracks sessions of long-running operations, each keyed by a random UUID in a concurrent map.
 * Callers open a session with startSession, mark steps with startOperation and endOperation, and
 * close it with endSession. While tracking is enabled, a daemon thread checks every session about
 * once a second and records a dump of all thread stacks once the interval since the last dump, or
 * since the session start, has passed. If a session runs longer than the threshold, endSession
 * writes a report of its steps and dumps to a file under the temp folder.
 */
package com.evtavan.xtrip.server.tracker;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.LoggerFactory;

public class LongRunningOperationsTracker implements Disposable {

	public static LongRunningOperationsTracker get() {
		return Environment.getPublished(LongRunningOperationsTracker.class);
	}

	/**
	 * Written by caller threads and read by the monitoring thread's forEach at the same time,
	 * hence a concurrent map.
	 */
	private final ConcurrentHashMap<String, LongRunningOperationTrackerSessionData> data = new ConcurrentHashMap<>();
	private boolean enabled;
	/**
	 * Sessions that last this many seconds or less get no report; defaults to 60.
	 */
	private int tresholdInSeconds;
	/**
	 * Seconds between stack dumps for one session; defaults to 50.
	 */
	private int intervalBetweenStacktraces;
	private LongRunningOperationTrackerMonitoringThread monitoringThread;

	public LongRunningOperationsTracker(ExtendedProperties properties) {
		// Only the exact value "true" enables tracking; a missing or other value leaves it off and
		// starts no thread.
		enabled = "true".equals(properties.getProperty("long-running-operation-tracker.enabled"));
		tresholdInSeconds = Integer.parseInt(properties.getProperty("long-running-operation-tracker.tresholdInSeconds", "60"));
		intervalBetweenStacktraces = Integer.parseInt(properties.getProperty("long-running-operation-tracker.intervalBetweenStacktraces", "50"));
		if(this.enabled){
			monitoringThread = new LongRunningOperationTrackerMonitoringThread();
			monitoringThread.start();
		}
	}

	public void setIntervalBetweenStacktraces(int intervalBetweenStacktraces) {
		this.intervalBetweenStacktraces = intervalBetweenStacktraces;
	}

	public void setTresholdInSeconds(int tresholdInSeconds) {
		this.tresholdInSeconds = tresholdInSeconds;
	}

	/**
	 * Going from on to off only signals the thread to stop, and going from off to on starts a new
	 * thread; sessions already in the map stay there.
	 */
	public void setEnabled(boolean enabled) {
		if(this.enabled && !enabled){
			monitoringThread.setShutdown(true);
		}else if(!this.enabled && enabled){
			monitoringThread = new LongRunningOperationTrackerMonitoringThread();
			monitoringThread.start();
		}
		this.enabled = enabled;
	}

	/**
	 * call it when long running operation is started
	 */
	public String startSession(String operationName) {
		// The null uid returned here makes every other method return at once, so callers can pass
		// it along without checking.
		if (!enabled) {
			return null;
		}
		String uid = UUID.randomUUID().toString();
		data.put(uid, new LongRunningOperationTrackerSessionData(operationName));
		return uid;
	}

	/**
	 * @param uid           session id
	 */
	public void startOperation(String operationName, String uid) {
		if (uid == null) {
			return;
		}
		LongRunningOperationTrackerSessionData sessionData = uid == null ? null : data.get(uid);
		if (sessionData == null) {
			return;
		}
		// Opening a step while another is open closes the open one first, so the recorded steps
		// follow one another.
		if (sessionData.currentOperationName != null) {
			endOperation(uid);
		}
		sessionData.currentOperationName = operationName;
		sessionData.currentOperationStartDate = new Date();
	}

	public void endOperation(String uid) {
		if (uid == null) {
			return;
		}
		LongRunningOperationTrackerSessionData sessionData = uid == null ? null : data.get(uid);
		if (sessionData == null) {
			return;
		}
		// The step's duration is measured from its start date up to the moment this object is
		// built.
		sessionData.operations.add(new LongRunningOperationTrackerOperationData(
				sessionData.currentOperationName, sessionData.currentOperationStartDate));
		sessionData.currentOperationName = null;
		sessionData.currentOperationStartDate = null;
	}

	public void addStacktrace(String uid) {
		LongRunningOperationTrackerSessionData sessionData = uid == null ? null : data.get(uid);
		if (sessionData == null) {
			return;
		}

		// Locks the tracker so that the monitoring thread and endSession never append to a
		// session's stack-dump list at the same time.
		synchronized (this) {

			addStacktraceInternal(sessionData);
		}
	}

	private void addStacktraceInternal(LongRunningOperationTrackerSessionData sessionData) {
		Date now = new Date();
		StringBuilder sb = new StringBuilder();
		// Each thread's name is followed by its frames; frames containing "java.lang.Thread" or
		// ".DebugUtil." are dropped.
		Thread.getAllStackTraces().forEach((thread, traces) -> {
			sb.append(String.format("thread: %s", thread.getName()));
			for (StackTraceElement traceElement : traces) {
				String entry = "\tat " + traceElement + "\n";
				if (!entry.contains("java.lang.Thread") && !entry.contains(".DebugUtil.")) {
					sb.append(entry);
				}
			}
		});
		// The monitoring thread measures the next interval from this date.
		sessionData.lastStacktraceDate = now;
		sessionData.stacktraces.add(new LongRunningOperationTrackerStackTraceData(now, sb.toString()));
	}

	/**
	 * call it when long running operation is finished
	 */

	public void endSession(String uid) {
		LongRunningOperationTrackerSessionData sessionData = uid == null ? null : data.get(uid);
		if (sessionData == null) {
			return;
		}
		if (sessionData.currentOperationName != null) {
			endOperation(uid);
		}
		// Removing the session first stops the monitoring thread from taking more dumps of it.
		data.remove(uid);
		long totalDuration = System.currentTimeMillis() - sessionData.startDate.getTime();
		// With the default threshold of 60, a session of 75000 ms gives 60000 < 75000 and writes a
		// report; one of exactly 60000 ms does not.
		if (TimeUnit.SECONDS.toMillis(tresholdInSeconds) < totalDuration) {
			synchronized (this) {
				// Makes sure a report holds at least one dump, even when the monitor never took
				// one.
				if (sessionData.lastStacktraceDate == null) {
					addStacktraceInternal(sessionData);
				}

			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			StringBuilder sb = new StringBuilder();
			// Durations are truncated to whole seconds, so 75999 ms prints as 75.
			sb.append(String.format("Total duration %s seconds.\nOperations:", TimeUnit.SECONDS.convert(totalDuration, TimeUnit.MILLISECONDS)));
			for (LongRunningOperationTrackerOperationData op : sessionData.getOperations()) {
				sb.append(String.format("\n\t%s: %s seconds (start at %s)",
						op.operationName,
						TimeUnit.SECONDS.convert(op.duration, TimeUnit.MILLISECONDS),
						sdf.format(op.startDate)));

			}
			sb.append("\nstacktraces\n");
			for (LongRunningOperationTrackerStackTraceData st : sessionData.getStacktraces()) {
				sb.append(String.format("\ndump at %s\n%s", sdf.format(st.date), st.stacktrace));
			}
			try {
				// The file name is the session's main operation name plus the current time in the
				// yyyy-MM-dd_HH-mm-ss pattern.
				FileUtils.writeStringToFile(new File(getDir(), String.format("%s-%s", sessionData.mainOperationName, sdf.format(new Date()))), sb.toString());
			} catch (IOException e) {
				LoggerFactory.getLogger(getClass()).error("unable to write long running operation incident", e);
			}
		}
	}

	/**
	 * Creates the long-operations folder under the temp folder when it does not exist.
	 */
	private File getDir() {
		File res = new File(Environment.getTempFolder(), "long-operations");
		if (!res.exists()) {
			res.mkdirs();
		}
		return res;
	}

	static class LongRunningOperationTrackerSessionData {
		private String mainOperationName;
		private Date startDate;
		private String currentOperationName;
		private Date currentOperationStartDate;
		private Date lastStacktraceDate;
		private final List<LongRunningOperationTrackerOperationData> operations = new ArrayList<>();
		private final List<LongRunningOperationTrackerStackTraceData> stacktraces = new ArrayList<>();

		LongRunningOperationTrackerSessionData(String mainOperation) {
			this.mainOperationName = mainOperation;
			this.startDate = new Date();
		}

		String getCurrentOperationName() {
			return currentOperationName;
		}

		void setCurrentOperationName(String currentOperationName) {
			this.currentOperationName = currentOperationName;
		}

		Date getLastStacktraceDate() {
			return lastStacktraceDate;
		}

		void setLastStacktraceDate(Date lastStacktraceDate) {
			this.lastStacktraceDate = lastStacktraceDate;
		}

		List<LongRunningOperationTrackerOperationData> getOperations() {
			return operations;
		}

		List<LongRunningOperationTrackerStackTraceData> getStacktraces() {
			return stacktraces;
		}
	}

	static class LongRunningOperationTrackerOperationData {
		final String operationName;
		final long duration;
		final Date startDate;

		LongRunningOperationTrackerOperationData(String operationName, Date startDate) {
			this.operationName = operationName;
			this.startDate = startDate;
			// Runs in endOperation, so the duration covers the step's start up to its end.
			this.duration = System.currentTimeMillis() - startDate.getTime();
		}
	}

	static class LongRunningOperationTrackerStackTraceData {
		final Date date;
		final String stacktrace;

		LongRunningOperationTrackerStackTraceData(Date date, String stacktrace) {
			this.date = date;
			this.stacktrace = stacktrace;
		}
	}

	@Override
	public void dispose() {
		// Only sets the flag; the thread leaves its loop after its current pass and sleep.
		if(monitoringThread != null){
			monitoringThread.setShutdown(true);
		}
	}

	class LongRunningOperationTrackerMonitoringThread extends Thread {

		/**
		 * Volatile, so a flag set from another thread is seen by the running loop.
		 */
		private volatile boolean shutdown;

		LongRunningOperationTrackerMonitoringThread() {
			super();
			setName("LongRunningOperationTrackerMonitoringThread");
			setDaemon(true);
		}

		void setShutdown(boolean shutdown) {
			this.shutdown = shutdown;
		}

		@Override
		public void run() {
			while (!shutdown) {
				long now = System.currentTimeMillis();
				data.forEach((uid, item) -> {
					// With an interval of 50, a dump is taken on the first pass after more than
					// 50000 ms have gone by since the last dump, or since the session start when
					// none has been taken yet.
					if (TimeUnit.SECONDS.toMillis(intervalBetweenStacktraces) < now - (item.lastStacktraceDate == null ? item.startDate : item.lastStacktraceDate).getTime()) {
						// Looks the uid up again, so a session that ended in the meantime is
						// skipped.
						addStacktrace(uid);
					}
				});
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
