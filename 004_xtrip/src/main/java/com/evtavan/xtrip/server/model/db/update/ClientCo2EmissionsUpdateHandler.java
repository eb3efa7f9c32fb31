/*
 * Queues ClientCo2EmissionsUpdateTask as a long-running task, but only on deployments whose
 * application id is in a fixed list. On any other deployment it returns at once and does not even
 * publish the managers.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ClientCo2EmissionsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Arrays;
import java.util.List;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ClientCo2EmissionsUpdateHandler implements SetupUpdateHandler {

    /**
     * Four ids, matched exactly and case-sensitively against Environment.getApplicationId().
     */
    private static final List<String> applicableIds = Arrays.asList("tui", "staging-1product", "demo-ru", "ibe-dev-xTrip-server");

    @Override
    public void execute(Element elm) throws Exception {
        if (!applicableIds.contains(Environment.getApplicationId()))
            return;
        // Publishing has to come before the LongRunningTasksManager lookup two lines down, so keep
        // this order.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("client co2 emissions update");
        Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(ClientCo2EmissionsUpdateTask.class, null, null);
    }
}
