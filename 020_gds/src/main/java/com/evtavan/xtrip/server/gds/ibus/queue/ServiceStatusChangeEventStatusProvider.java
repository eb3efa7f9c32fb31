/*
 * Routes a ServiceStatusChangeEvent by returning its status string unchanged as the routing key,
 * so route names must match the status values exactly.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.ServiceStatusChangeEvent;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ServiceStatusChangeEventStatusProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        ServiceStatusChangeEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        return event.getStatus();
    }
}
