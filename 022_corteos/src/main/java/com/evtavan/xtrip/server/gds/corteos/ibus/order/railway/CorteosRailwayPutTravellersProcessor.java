/*
 * Maps each traveller of the railway product stored under PRODUCT to a passenger of the simple
 * reserve, and puts the map into the context under PASSENGERS_MAPPING for later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosRailwayPutTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        var simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        var product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        // The map is a HashMap keyed by Traveller, so lookups by later steps depend on Traveller's
        // equals and hashCode.
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        for (Traveller traveller : product.getPassengers()) {
            StablePassenger stablePassenger;
            // When the product has exactly one traveller and the reserve lists exactly one
            // passenger, the two are paired directly without matching. A null passengers block or
            // a null list skips this shortcut and uses the helper lookup instead.
            if (product.getPassengers().size() == 1 && simpleReserve.getPassengers() != null && simpleReserve.getPassengers().getStablePassengerList() != null && simpleReserve.getPassengers().getStablePassengerList().size() == 1) {
                stablePassenger = simpleReserve.getPassengers().getStablePassengerList().get(0);
            } else {
                // Otherwise each traveller is matched on its own by
                // CorteosOrderHelper.findStablePassenger, and its result is stored as is.
                stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, traveller);
            }
            passengersMapping.put(traveller, stablePassenger);
        }

        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }
}
