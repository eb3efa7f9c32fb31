/*
 * Chooses a routing key from the numeric type of the simple reserve in the context: 1 gives AIR, 2
 * RAILWAY, 3 HOTEL, and any other value UNSUPPORTED.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestSimpleReserveTypeKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        switch (simpleReserve.getType()) {
            case 1:
                return "AIR";
            case 2:
                return "RAILWAY";
            case 3:
                return "HOTEL";
            // An unknown type is not rejected here; it is routed under the UNSUPPORTED key
            // instead.
            default:
                return "UNSUPPORTED";
        }
    }

}
