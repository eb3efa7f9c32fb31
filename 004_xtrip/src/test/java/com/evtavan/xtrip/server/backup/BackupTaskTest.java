package com.evtavan.xtrip.server.backup;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

/**
 * The backup job's command steps, run as shell commands in the root folder.
 */
public class BackupTaskTest {

    /**
     * The server stopped, a copy that fails still lets the start step bring the server up again
     * before the job reports the failure.
     */
    @Test
    public void failedCopyStillStartsServer() throws Exception {
        // The start command touches this file. Deleting it first keeps an earlier run's file from
        // passing the final check.
        File started = new File("target/backup-task-test-started");
        started.delete();
        Properties config = new Properties();
        // true and false are shell commands that exit with 0 and 1, so the stop step succeeds and
        // the copy step fails.
        config.setProperty("server_stop_command", "true");
        config.setProperty("copy_command", "false");
        config.setProperty("server_start_command", "touch " + started.getAbsolutePath());
        BackupTask task = new BackupTask();
        task.configure(config);
        try {
            task.doJob();
            fail("a failed copy is reported");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("copy_command returned exit code"));
        }
        assertTrue("server started again", started.exists());
    }
}
