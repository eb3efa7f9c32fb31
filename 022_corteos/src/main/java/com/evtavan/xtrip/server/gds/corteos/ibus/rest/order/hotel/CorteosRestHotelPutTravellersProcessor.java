/*
 * Pairs each traveller of the hotel product from the context with a pax of the simple Corteos
 * reserve and stores the result under PASSENGERS_MAPPING. The map is keyed by traveller, so a
 * traveller listed twice keeps only the pax found last.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class CorteosRestHotelPutTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Map<Traveller, CorteosRestPax> passengersMapping = new HashMap<>();
        for (Traveller traveller : product.getTravellers()) {
            final CorteosRestPax pax;
            // When both sides hold exactly one person, they are paired directly, with no matching
            // on personal data; with any other counts, such as two travellers and two paxes, each
            // traveller is looked up with CorteosRestHelper.findPax.
            if (product.getTravellers().size() == 1 && simpleReserve.getPaxes().size() == 1) {
                pax = simpleReserve.getPaxes().get(0);
            } else {
                pax = CorteosRestHelper.findPax(simpleReserve, traveller);
            }
            passengersMapping.put(traveller, pax);

        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }
}
