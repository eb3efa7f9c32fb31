/*
 * Scheduled job that builds a hotels synchronization configuration from its parameters and runs
 * the hotel-bookings synchronization route synchronously. It passes a callback that links the
 * route's long-running-task hooks to this scheduled task.
 */
package com.evtavan.xtrip.server.hotels2.tasks;

import com.evtavan.xtrip.common.hotels2.model.HotelsSynchronizationTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.HashMap;
import java.util.Map;

public class HotelsSynchronizationScheduleTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
        HotelsSynchronizationTaskConfiguration config = new HotelsSynchronizationTaskConfiguration();
        // requested is the inverse of the "completed" parameter; with the default completed=false,
        // requested becomes true.
        config.setRequested(!getParameter("completed", false));
        config.setDontChangeReservationWithShipment(getParameter("dontChangeReservationWithShipment", false));
        Map<String, Object> map = new HashMap<>();
        map.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), config);
        map.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), new LongRunningTaskCallback() {
            // Progress reports are ignored.
            public void updateProgress(byte value) {
            }

            public boolean isToBeStopped() {
                // Delegates to the scheduled task, so a stop request to the scheduler reaches
                // whatever in the route polls this callback.
                return HotelsSynchronizationScheduleTask.this.isToBeStopped();
            }

            public void addEvent(String id, Message message) {
                // Events are only logged at debug level, and the id is ignored.
                HotelsSynchronizationScheduleTask.this.log.debug(message.getMessage().toString());
            }
        });
        IntegrationBusFacade.get().processRouteSync("hotels2:tasks:sync-hotel-bookings:synchronization-task", map);

    }
}
