/*
 * Routes to "true" when the duplicate-warning event in the context has no tickets and an empty GDS
 * segment list, otherwise to "false". The event must be present in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.DupeWarningEvent;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DupeWarningEventIsVoidBookingProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        DupeWarningEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        return Boolean.toString(!event.isHasTickets() && event.getGdsSegments().isEmpty());
    }

}
