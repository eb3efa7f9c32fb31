/*
 * Pairs the traveller of the current product with the matching passenger of the Corteos reserve,
 * which CorteosOrderHelper finds from the avia passenger, and publishes the pair as
 * PASSENGERS_MAPPING. The map always has exactly one entry, and Collections.singletonMap makes it
 * immutable, so a later step must copy it before adding entries.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosPassenger;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Map;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosAviaPutTravellerProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // The product-existence key provider puts PRODUCT when it finds an existing product.
        Product product = (Product) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        CorteosPassenger passenger = (CorteosPassenger) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_PASSENGER);
        Traveller traveller = product.getTraveller();
        StablePassenger stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, passenger);
        Map<Traveller, StablePassenger> passengerMapping = Collections.singletonMap(traveller, stablePassenger);
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengerMapping);
    }
}
