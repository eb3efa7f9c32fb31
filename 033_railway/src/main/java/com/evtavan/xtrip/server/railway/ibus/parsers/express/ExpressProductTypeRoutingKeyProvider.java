/*
 * Every message is sent to the same fixed key, RAILWAY_PRODUCT, and the context is never read.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressProductTypeRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        return "RAILWAY_PRODUCT";
    }
}
