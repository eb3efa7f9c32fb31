/*
 * Pairs each traveller of an already stored transfer with a passenger from the simple reserve, and
 * stores the map under PASSENGERS_MAPPING. It reads PRODUCT from the context, such as the one the
 * product-exists step stores on YES.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosTransferPutTravellersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        Transfer product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // Keys are Traveller objects in a HashMap, so lookups into the mapping depend on
        // Traveller's equals and hashCode.
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        for (Traveller traveller : product.getTravellers()) {
            StablePassenger stablePassenger;
            // When the product has exactly one traveller and the reserve exactly one passenger,
            // the two are paired directly without matching. In every other case, including a
            // missing passenger list, CorteosOrderHelper.findStablePassenger is asked for each
            // traveller.
            if (product.getTravellers().size() == 1 && simpleReserve.getPassengers() != null && simpleReserve.getPassengers().getStablePassengerList() != null &&
                    simpleReserve.getPassengers().getStablePassengerList().size() == 1)
                stablePassenger = simpleReserve.getPassengers().getStablePassengerList().get(0);
            else
                stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, traveller);
            passengersMapping.put(traveller, stablePassenger);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }
}
