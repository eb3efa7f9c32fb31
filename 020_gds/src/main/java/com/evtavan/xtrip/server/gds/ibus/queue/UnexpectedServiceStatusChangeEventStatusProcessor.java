/*
 * Always throws a developer-facing Xeption carrying the status of the current
 * ServiceStatusChangeEvent. Because the message is built by concatenation, a null status appears
 * as the text "null".
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.ServiceStatusChangeEvent;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UnexpectedServiceStatusChangeEventStatusProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ServiceStatusChangeEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        throw Xeption.forDeveloper("unexpected ServiceStatusChangeEvent.status = " + event.getStatus());
    }
}
