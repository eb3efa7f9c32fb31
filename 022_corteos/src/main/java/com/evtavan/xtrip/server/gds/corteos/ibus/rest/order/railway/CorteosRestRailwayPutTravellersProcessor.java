/*
 * Pairs each passenger already on the railway product with an order passenger. The resulting map
 * is stored in the context under PASSENGERS_MAPPING.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class CorteosRestRailwayPutTravellersProcessor extends BaseProcessor {

    /**
     * Сопоставляет пассажиров продукта с пассажирами заказа.
     *
     * @param ctx контекст сообщения
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        RailwayProduct product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // Keyed by traveller. A product with no passengers yields an empty map.
        Map<Traveller, CorteosRestPax> passengersMapping = new HashMap<>();
        for (Traveller traveller : product.getPassengers()) {
            CorteosRestPax pax;
            // Direct pairing is used only when both the product and the reserve have exactly one
            // passenger. Otherwise each traveller is looked up, and whatever the lookup returns,
            // null included, is stored as the value.
            if (product.getPassengers().size() == 1 && simpleReserve.getPaxes().size() == 1) {
                pax = simpleReserve.getPaxes().get(0);
            } else {
                pax = CorteosRestHelper.findPax(simpleReserve, traveller);
            }
            passengersMapping.put(traveller, pax);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

}
