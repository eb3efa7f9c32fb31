/*
 * Routes on whether queue placement parameters are present. It returns "true" only when both the
 * seance and the queue number in the context are non-blank strings, and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasQueuePnrPlaceParameters extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return Boolean.toString(!TextUtil.isBlank((String) ctx.getObject(IBusGdsSirenaContextKeys.SEANCE)) &&
                !TextUtil.isBlank((String) ctx.getObject(IBusGdsSirenaContextKeys.QUEUE_NUMBER)));
    }

}
