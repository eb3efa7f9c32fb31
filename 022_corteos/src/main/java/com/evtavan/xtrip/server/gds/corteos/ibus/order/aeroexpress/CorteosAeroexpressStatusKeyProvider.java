/*
 * Routes on the reserve's state: state 6 gives "REFUND" and every other state gives "SELL".
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressStatusKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // Only this exact value selects the refund route; any other value, including unexpected
        // ones, falls through to "SELL".
        if (6 == (simpleReserve.getIdReserveState())) {
            return "REFUND";
        }
        return "SELL";
    }

}
