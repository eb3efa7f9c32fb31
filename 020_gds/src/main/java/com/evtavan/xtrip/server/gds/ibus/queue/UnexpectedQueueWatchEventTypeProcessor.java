/*
 * Always fails with a developer-facing Xeption naming the current event's type, so an event that
 * reaches this step stops with an error instead of passing silently.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UnexpectedQueueWatchEventTypeProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueWatchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        throw Xeption.forDeveloper("unexpected queue watch event type {0}", event.getType());
    }
}
