/*
 * Subclass of FinanceDocumentsCreateTask whose doJob only delegates to the parent, so the
 * protected job can be called from classes in this shipments package.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceDocumentsCreateTask;

public class FinanceDocumentsCreateTaskForTesting extends FinanceDocumentsCreateTask {

    @Override
    protected void doJob(LongRunningTask.EventsCallback eventsCallback) throws Exception {
        super.doJob(eventsCallback);
    }
}
