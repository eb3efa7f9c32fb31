/*
 * Setup update step that publishes the task manager and queues the reservation time limit expiry
 * warning time update task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ReservationTimeLimitExpiryWarningTimeUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ReservationTimeLimitExpiryWarningTimeUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("reservation timelimit expiryWarningTime update");
        // Both the date and configuration arguments are passed as null, so the task gets no
        // configuration object.
        Environment.getPublished(LongRunningTasksManager.class).addTask(ReservationTimeLimitExpiryWarningTimeUpdateTask.class, null, null);
    }
}
