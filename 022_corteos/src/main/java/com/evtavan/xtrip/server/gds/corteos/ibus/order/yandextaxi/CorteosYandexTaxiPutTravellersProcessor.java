/*
 * Pairs each traveller of the current taxi product with a Corteos passenger record and stores the
 * map under PASSENGERS_MAPPING. When the product has exactly one traveller and the reserve has
 * exactly one passenger, the two are paired directly; otherwise each traveller is matched through
 * the order helper.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiPutTravellersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        TaxiProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        for (Traveller traveller : product.getTravellers()) {
            StablePassenger stablePassenger;
            // The shortcut needs exactly one traveller and exactly one passenger. The null checks
            // send a reserve without a passenger list to the helper lookup instead of failing
            // here.
            if (product.getTravellers().size() == 1
                    && simpleReserve.getPassengers() != null
                    && simpleReserve.getPassengers().getStablePassengerList() != null
                    && simpleReserve.getPassengers().getStablePassengerList().size() == 1) {
                stablePassenger = simpleReserve.getPassengers().getStablePassengerList().get(0);
            } else {
                stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, traveller);
            }
            // Keyed by Traveller in a HashMap, so travellers that are equal to each other collapse
            // into one entry, and the last match wins.
            passengersMapping.put(traveller, stablePassenger);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

}
