/*
 * Turns the context's rebook-to-lowest-available flag into a routing key of "true" or "false",
 * treating a null flag as "false".
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsRebookToLowestAvailableProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean value = (Boolean) ctx.getObject(IBusGdsContextKeys.REBOOK_TO_LOWEST_AVAILABLE);
        return value == null ? Boolean.FALSE.toString() : value.toString();
    }
}
