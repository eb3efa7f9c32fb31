/*
 * Routes on the TIMELIMIT_UPDATED slot: only a stored Boolean.TRUE gives "true", while a null or
 * false value gives "false".
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsTimelimitUpdatedProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return Boolean.toString(Boolean.TRUE.equals(ctx.getObject(IBusGdsQueueContextKeys.TIMELIMIT_UPDATED)));
    }

}
