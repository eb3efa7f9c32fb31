/*
 * Runs a backup as a chain of external commands: clean, vacuum, server stop, copy, server start,
 * then compress. configure must run first to load the command strings from Properties. It turns
 * any scriptfile: entry into a path under the root bin folder. doJob can stop every running
 * long-running task before the chain and resumes those same tasks in its outer finally. Each
 * command goes through runCommand, which drains the process output on two StreamGobbler threads.
 */
package com.evtavan.xtrip.server.backup;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class BackupTask extends BaseScheduledTask {

	/**
	 * Each command field stays null until configure finds its key, and doJob skips any command
	 * that is blank.
	 */
	private String cleanCommand;

	private String serverStopCommand;

	private String serverStartCommand;

	private String vacuumCommand;

	private String copyCommand;

	private String compressCommand;
	
	private boolean stopOtherTasks;

	private static final String COPY_COMMAND = "copy_command";

	private static final String VACUUM_COMMAND = "vacuum_command";

	private static final String CLEAN_COMMAND = "cleanup_command";

	private static final String COMPRESS_COMMAND = "compress_command";

	private static final String SERVER_STOP_COMMAND = "server_stop_command";

	private static final String SERVER_START_COMMAND = "server_start_command";
	
	private static final String STOP_OTHER_TASKS = "stop_other_tasks";

	/**
	 * Reads one process stream to its end on its own thread and logs each line at debug, prefixed
	 * with the type. This keeps the child process from stalling on a full output pipe.
	 */
	class StreamGobbler extends Thread {
		InputStream is;

		String type;

		StreamGobbler(InputStream is, String type) {
			this.is = is;
			this.type = type;
		}

		public void run() {
			try {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String line = null;
				while ((line = br.readLine()) != null)
					log.debug(type + ">" + line);
			} catch (IOException ioe) {
				log.error("", ioe);
			}
		}
	}

	protected void doJob() throws Exception {
		// stopLongRunningTasks fills this set and the outer finally reads it. Because the stop
		// call sits inside the try, tasks stopped before a failure are still resumed.
		Set<String> stoppedTasks = new HashSet<>();
		try {
			stopLongRunningTasks(stoppedTasks);
			// Taken once before any command runs, so the compress step gets the start time as a
			// 14-digit year-to-second stamp.
			String timestamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			log.debug("backup-service started");
			if (!TextUtil.isBlank(cleanCommand)) {
				// Failure here only logs the exit code; the vacuum, stop, copy and start steps
				// throw and abort the remaining steps, though a failed copy still runs the start.
				runCommand("clean_command", cleanCommand, false);
			}
			if (!TextUtil.isBlank(vacuumCommand)) {
				runCommand(VACUUM_COMMAND, vacuumCommand, true);
			}
			if (!TextUtil.isBlank(serverStopCommand)) {
				runCommand(SERVER_STOP_COMMAND, serverStopCommand, true);
			}
			try {
				if (!TextUtil.isBlank(copyCommand)) {
					runCommand(COPY_COMMAND, copyCommand, true);
				}
			} finally {
				if (!TextUtil.isBlank(serverStartCommand)) {
					runCommand(SERVER_START_COMMAND, serverStartCommand, true);
				}
			}
			if (!TextUtil.isBlank(compressCommand)) {
				// Every {timestamp} in the compress command is replaced first. A nonzero exit is
				// only logged, so it does not fail the job once the server is back.
				runCommand(COMPRESS_COMMAND,
						formatCommand(compressCommand, timestamp), false);
			}
			log.debug("backup-service finished");
		} finally {
			resumeLonkRunningTasks(stoppedTasks);
		}
	}

	private void resumeLonkRunningTasks(Set<String> tasksUids) {
		// Each resume has its own try, so one failing uid is logged and the remaining ones are
		// still resumed.
		for (String item:tasksUids){
			try {
				Environment.getPublished(LongRunningTasksManager.class).resumeTask(item);
				log.info(String.format("task with uid %s resumed", item));
			} catch (Exception e) {
				log.error(String.format("unable to resume task with uid %s", item),e);
			}
		}
	}

	private void stopLongRunningTasks(Set<String> tasksUids) throws Exception {
		if (!stopOtherTasks){
			return;
		}
		// Matches tasks whose state property equals RUNNING. Each uid is recorded right after its
		// stop, so the set holds only the tasks stopped so far.
		SearchQuery query = new SearchQuery();
		query
				.getCriteria()
				.getCriterions()
				.add(
						SearchCriterion.eq(
								LongRunningTaskInfo.Property.state.name(),
								LongRunningTaskInfo.State.RUNNING));
		for (LongRunningTaskInfo data : AssetsStorage.get()
				.search(LongRunningTaskInfo.class, query).getData()) {
			Environment.getPublished(LongRunningTasksManager.class).stopTask(data.getUid());
			tasksUids.add(data.getUid());
			log.info(String.format("task %s with uid %s stopped", data
					.getDescription(), data.getUid()));
		}
	}

	private void runCommand(String name, String command,
			boolean throwExceptionOnFail) throws Exception {
		log.debug(String.format("running %s: %s", name, command));
		// A null environment lets the child inherit this process's variables. exec splits the
		// command on whitespace with no quote handling, so a path containing spaces becomes
		// several arguments.
		Process proc = Runtime.getRuntime().exec(command, null,
				Environment.getRootFolder());
		StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(),
				"ERROR");
		StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(),
				"OUTPUT");
		errorGobbler.start();
		outputGobbler.start();
		// Blocks until the process exits. The gobbler threads are not joined, so their last lines
		// may be logged after this returns.
		int res = proc.waitFor();
		if (res != 0) {
			log.error(String.format("%s returned exit code %s", name, Integer
					.toString(res)));
			if (throwExceptionOnFail) {
				throw new Exception(String.format(
						"%s returned exit code %s", name, Integer.toString(res)));
			}
		}
	}

	private static String formatCommand(String command, String timestamp) {
		// The braces are escaped because replaceAll takes a regex, and every occurrence is
		// replaced.
		return command.replaceAll("\\{timestamp\\}", timestamp);
	}

	@Override
	public void configure(Properties config) throws Exception {
		// Only keys that are present overwrite a field, so a missing key keeps the value from any
		// earlier configure call.
		if (config.containsKey(VACUUM_COMMAND))
			vacuumCommand = resolveScriptPaths(config
					.getProperty(VACUUM_COMMAND));
		if (config.containsKey(SERVER_STOP_COMMAND))
			serverStopCommand = resolveScriptPaths(config
					.getProperty(SERVER_STOP_COMMAND));
		if (config.containsKey(SERVER_START_COMMAND))
			serverStartCommand = resolveScriptPaths(config
					.getProperty(SERVER_START_COMMAND));
		if (config.containsKey(COPY_COMMAND))
			copyCommand = resolveScriptPaths(config.getProperty(COPY_COMMAND));
		if (config.containsKey(CLEAN_COMMAND))
			cleanCommand = resolveScriptPaths(config.getProperty(CLEAN_COMMAND));
		if (config.containsKey(COMPRESS_COMMAND))
			compressCommand = resolveScriptPaths(config
					.getProperty(COMPRESS_COMMAND));
		// Properties.get ignores defaults. Only the exact lowercase string true turns stopping on;
		// any other or missing value sets it to false.
		stopOtherTasks = "true".equals(config.get(STOP_OTHER_TASKS));
	}

	private static String resolveScriptPaths(String command) {
		if (command.startsWith("scriptfile:")) {
			// substring(11) strips the "scriptfile:" prefix
			File binFolder = new File(Environment.getRootFolder(), "bin");
			File[] files = binFolder.listFiles();
			// If bin holds exactly one entry and it is a directory, say dir, then
			// scriptfile:backup.sh becomes root/bin/dir/server/backup.sh; otherwise it becomes
			// root/bin/server/backup.sh. Anything after the prefix, arguments included, is
			// appended unchanged.
			if (files.length == 1 && files[0].isDirectory()) {
				return Environment.getRootFolder().getAbsolutePath()
						+ File.separator + "bin" + File.separator
						+ files[0].getName() + File.separator + "server"
						+ File.separator + command.substring(11);
			}
			return Environment.getRootFolder().getAbsolutePath()+ File.separator + "bin" + File.separator
					+ "server" + File.separator + command.substring(11);
		}
		return command;
	}

}
