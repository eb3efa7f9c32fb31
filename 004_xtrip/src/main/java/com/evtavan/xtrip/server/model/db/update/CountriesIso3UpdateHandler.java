/*
 * Queues CountriesIso3UpdateTask on the LongRunningTasksManager after publishing the managers. The
 * handler changes no data itself and ignores the command element.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.CountriesIso3UpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CountriesIso3UpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // Must run before the getPublished lookup two lines down, so keep this order.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("country codes iso3 update");
        Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(CountriesIso3UpdateTask.class, null, null);
    }
}
