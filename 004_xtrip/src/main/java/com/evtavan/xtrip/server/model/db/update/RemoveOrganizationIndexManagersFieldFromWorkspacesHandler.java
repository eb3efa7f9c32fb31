/*
 * Setup update step that loads a Groovy script from a classpath resource resolved relative to this
 * class's package and queues it as a script-execution long-running task. Unlike the reindex
 * handlers, it does not publish the task manager before looking it up.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.tasks.ExecuteGroovyScriptTaskConfiguration;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.standard.ExecuteGroovyScriptTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Element;

public class RemoveOrganizationIndexManagersFieldFromWorkspacesHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        final ExecuteGroovyScriptTaskConfiguration config = new ExecuteGroovyScriptTaskConfiguration();
        config.setScript(IOUtils.toString(getClass().getResourceAsStream("RemoveOrganizationIndexManagersFieldFromWorkspacesHandler_script.txt"), StandardCharsets.UTF_8));

        // The task is given the current time as its date argument rather than null.
        Environment.getPublished(LongRunningTasksManager.class).addTask(ExecuteGroovyScriptTask.class, new Date(), config);

    }
}
