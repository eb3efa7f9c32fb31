/*
 * Selects the Corteos simple reserves that later steps process as targets. It reads the mandatory
 * complex reserve and an optional simple reserve id from the message context. It gathers every
 * actual order and only those canceled orders whose reserve type is 2 or 13. It then keeps the
 * reserves that match the requested id and are in state 5 or 6.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

public class CorteosSimpleReservesTargetProvider extends BaseTargetsProvider<StableSimpleReserve> {

    @Override
    public Collection<StableSimpleReserve> getTargets(MessageContext ctx) throws Exception {
        var complexReserve = (StableComplexReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        var simpleReserveId = (Integer) ctx.getObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);

        List<StableSimpleReserve> result = new ArrayList<>();

        // Either the order group or its list may be null, and then that group adds nothing; a
        // complex reserve with no orders yields an empty collection.
        if (complexReserve.getActualOrders() != null && complexReserve.getActualOrders().getStableSimpleReserveList() != null) {
            result.addAll(complexReserve.getActualOrders().getStableSimpleReserveList());
        }
        if (complexReserve.getCanceledOrders() != null && complexReserve.getCanceledOrders().getStableSimpleReserveList() != null) {
            result.addAll(complexReserve.getCanceledOrders().getStableSimpleReserveList()
                    .stream()
                    .filter(reserve -> reserve.getIdReserveType() == 2 || reserve.getIdReserveType() == 13)
                    .collect(Collectors.toList()));
        }

        // A null id keeps every reserve. With id 42, only reserves whose getIdReserve equals 42
        // pass on to the state filter.
        return result.stream()
                .filter(reserve -> simpleReserveId == null || simpleReserveId.equals(reserve.getIdReserve()))
                .filter(reserve -> reserve.getIdReserveState() == 5 || reserve.getIdReserveState() == 6)
                .collect(Collectors.toList());
    }
}
