/*
 * Routes a simple reserve to a product-specific key, such as AIR, RAILWAY or HOTEL, based on its
 * numeric Corteos reserve type.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

public class CorteosSimpleReserveTypeKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // Type codes not listed here, for example 4, route to "UNSUPPORTED" rather than failing.
        return switch (simpleReserve.getIdReserveType()) {
            case 1 -> "AIR";
            case 2 -> "RAILWAY";
            case 3 -> "HOTEL";
            case 13 -> "AEROEXPRESS";
            case 16 -> "TRANSFER";
            case 34 -> "YANDEX_TAXI";
            default -> "UNSUPPORTED";
        };
    }
}
