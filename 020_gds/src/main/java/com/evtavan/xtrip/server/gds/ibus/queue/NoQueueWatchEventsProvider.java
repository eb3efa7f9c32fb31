/*
 * Routes to "true" only when the settings' event type is TEXT_ANALYSIS_REQUIRED and the list of
 * queue watch events is empty. It applies the same event-type test as GetAirlineMessagesProvider,
 * plus the empty-list condition. Both the list and the settings must be present in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class NoQueueWatchEventsProvider extends  BaseRoutingKeyProvider  {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<BaseQueueWatchEvent> events = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENTS);
        BaseQueueWatchSettings settings =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        return String.valueOf(settings.getEventType()==QueueWatchEventType.TEXT_ANALYSIS_REQUIRED &&
                events.isEmpty());
    }
}
