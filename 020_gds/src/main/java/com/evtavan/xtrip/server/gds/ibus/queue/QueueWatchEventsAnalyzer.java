/*
 * Reduces the whole list of queue watch events to one routing key: IGNORE only when every event is
 * IGNORE, and MANUAL_HANDLING otherwise.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class QueueWatchEventsAnalyzer extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<BaseQueueWatchEvent> events = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENTS);
        // An empty list must be caught here, because allMatch on an empty stream returns true and
        // would otherwise route to IGNORE.
        if (events.isEmpty()) {
            return QueueWatchEventType.MANUAL_HANDLING.name();
        }
        // A single event of any other type, as in IGNORE, IGNORE, MANUAL_HANDLING, routes to
        // MANUAL_HANDLING.
        return events.stream().allMatch(event -> event.getType() == QueueWatchEventType.IGNORE) ?
                QueueWatchEventType.IGNORE.name() : QueueWatchEventType.MANUAL_HANDLING.name();
    }
}
