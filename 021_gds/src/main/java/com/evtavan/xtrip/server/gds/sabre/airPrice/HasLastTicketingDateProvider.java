/*
 * Routes on whether a last ticketing date is present in the message context.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasLastTicketingDateProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The key is "true" when any non-null object is stored under that key, and "false"
        // otherwise.
        return Boolean.toString(ctx.getObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE)!=null);
    }
}
