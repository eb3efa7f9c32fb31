/*
 * Supplies the queue watch events list from the message context as iteration targets. Unlike
 * QueueReservationReferenceProvider, it has no empty fallback, because the entry is read as
 * mandatory.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class QueueWatchEventProvider extends BaseTargetsProvider<BaseQueueWatchEvent> {

    @Override
    public Collection<BaseQueueWatchEvent> getTargets(MessageContext ctx) throws Exception {
        return ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENTS);
    }
}
