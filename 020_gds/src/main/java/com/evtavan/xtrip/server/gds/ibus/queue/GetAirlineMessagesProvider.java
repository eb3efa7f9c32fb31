/*
 * Routes on the queue watch settings found in the context: the key is "true" only when their event
 * type is TEXT_ANALYSIS_REQUIRED, and "false" for every other event type.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetAirlineMessagesProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        BaseQueueWatchSettings settings =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        return String.valueOf(settings.getEventType() == QueueWatchEventType.TEXT_ANALYSIS_REQUIRED);
    }
}
