/*
 * Returns routing key "true" when the object under FARELOGIX_REQUEST is a BaseFlxRequest,
 * otherwise "false". A missing request also gives "false", because instanceof on null is false.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.server.gds.farelogix.model.BaseFlxRequest;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsXStreamRequest extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        return Boolean.toString(rq instanceof BaseFlxRequest);

    }
}
