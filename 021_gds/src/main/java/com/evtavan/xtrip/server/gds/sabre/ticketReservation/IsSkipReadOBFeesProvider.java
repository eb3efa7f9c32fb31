/*
 * Turns the Boolean stored under the skip-read-OB-fees key into the routing key "true" or "false".
 * SetSkipReadOBFeesProcessor writes this value.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSkipReadOBFeesProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean skipReadOBFees = ctx.getMandatoryObject(IBusGdsSabreContextKeys.SKIP_READ_OB_FEES);
        return skipReadOBFees.toString();
    }
}
