/*
 * Routes one queue watch event by returning the constant name of its type as the routing key, so
 * an event of type IGNORE routes to "IGNORE".
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueWatchEventTypeProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        BaseQueueWatchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        return event.getType().name();
    }
}
