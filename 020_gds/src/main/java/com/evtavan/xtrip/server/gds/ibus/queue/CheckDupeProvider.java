/*
 * Chooses a route by whether the queue-watch settings' event type is a dupe warning, returning the
 * string "true" or "false" as the routing key.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckDupeProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        final BaseQueueWatchSettings settings =  ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        return String.valueOf(settings.getEventType() == QueueWatchEventType.DUPE_WARNING);
    }
}
