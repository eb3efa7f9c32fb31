/*
 * Decides a "YES" or "NO" routing key from the states of the complex and simple reserves in the
 * context. On the "YES" path it also gathers the ids of the simple reserves under the complex
 * reserve and stores them under SIMPLE_RESERVE_IDS for later steps. Both reserves are read with
 * getMandatoryObject, so each must already be in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

public class CorteosFinalizationNeededKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        int idComplexReserveState = complexReserve.getIdComplexReserveState();
        String route;
        // "NO" is chosen only when the complex reserve state is 4 or 7 and the simple reserve
        // state is not 1. For example, complex state 4 with simple state 1 still routes "YES", and
        // so does complex state 5 with any simple state.
        if ((idComplexReserveState == 4 || idComplexReserveState == 7) && simpleReserve.getIdReserveState() != 1) {
            route = "NO";
        } else {
            route = "YES";
            List<Integer> simpleReserveIds = new ArrayList<>();
            // Actual orders are added first, then canceled ones. A null wrapper or null list adds
            // nothing, so the stored list can be empty. Duplicate ids are kept, and the list is
            // stored on every "YES" route.
            if (complexReserve.getActualOrders() != null && complexReserve.getActualOrders().getStableSimpleReserveList() != null) {
                simpleReserveIds.addAll(complexReserve.getActualOrders().getStableSimpleReserveList().stream()
                        .map(StableSimpleReserve::getIdReserve)
                        .collect(Collectors.toList()));
            }
            if (complexReserve.getCanceledOrders() != null && complexReserve.getCanceledOrders().getStableSimpleReserveList() != null) {
                simpleReserveIds.addAll(complexReserve.getCanceledOrders().getStableSimpleReserveList().stream()
                        .map(StableSimpleReserve::getIdReserve)
                        .collect(Collectors.toList()));
            }
            ctx.putObject(IbusCorteosContextKeys.SIMPLE_RESERVE_IDS, simpleReserveIds);
        }
        return route;
    }
}
