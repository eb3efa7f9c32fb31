/*
 * Runs the version-deletion cleanup on a schedule. configure reads the include codes and the
 * thread count from the task properties. Each doJob run builds a fresh DeleteVersionsTask from
 * those values and sends its progress, finish and message events to this task's log.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.model.system.DeleteVersionsTaskConfiguration;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Properties;

public class DeleteVersionsScheduledTask extends BaseScheduledTask {

    public static final String SETTINGS_INCLUDE_KEY = "INCLUDE_CODES";
    public static final String THREADS_COUNT = "THREADS_COUNT";
    private String includeKeys;
    private int threadsCount;

    @Override
    protected void configure(Properties p) throws Exception {
        super.configure(p);
        includeKeys = p.getProperty(SETTINGS_INCLUDE_KEY);
        String threadsCountValue = p.getProperty(THREADS_COUNT);
        // A missing or blank THREADS_COUNT gives one thread. Any other value must parse as an int,
        // or Integer.parseInt throws NumberFormatException and configure fails.
        threadsCount = TextUtil.isBlank(threadsCountValue) ? 1 : Integer.parseInt(threadsCountValue);
    }

    protected void doJob() throws Exception {
        // A new task and configuration are built for each run, so the totalCount gathered in one
        // run does not carry into the next.
        DeleteVersionsTask task = new DeleteVersionsTask();
        DeleteVersionsTaskConfiguration config = new DeleteVersionsTaskConfiguration();
        config.setIncludeCodes(includeKeys);
        config.setThreadsCount(threadsCount);
        task.configure(config);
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
                // Message types map to log levels: MESSAGE to debug, WARNING to warn and ERROR to
                // error. A type not listed here falls out of the switch and is not logged.
                switch (description.getType()) {
                    case MESSAGE:
                        log.debug(format(description));
                        return;
                    case WARNING:
                        log.warn(format(description));
                        return;
                    case ERROR:
                        log.error(format(description));
                        return;
                }
            }

            private String format(Message description) {
                // Details are added only when they are non-blank. For example, message x with
                // details y logs x, then ", details:", then y on a new line, while blank details
                // log just x.
                if (TextUtil.isBlank(description.getDetails())) {
                    return description.getMessage().toString();
                }
                return String.format("%s, details:\n%s", description.getMessage().toString(), description.getDetails());
            }
        });
    }
}
