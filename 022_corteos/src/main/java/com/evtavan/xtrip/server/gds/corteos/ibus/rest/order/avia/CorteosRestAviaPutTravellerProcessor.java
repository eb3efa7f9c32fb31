package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Map;

/**
 * помещает в контекст маппинг путешественника продукта из PRODUCT на участника CorteosRestPax
 * если в простом резервировании единственный участник, берет его,
 * иначе, если продукт содержит путешественника, находит соответствующего участника через CorteosRestHelper.findPax
 * в противном случае маппинг пустой
 *
 * INPUT:
 * SIMPLE_RESERVE_CORTEOS
 * PRODUCT
 *
 * OUTPUT:
 * PASSENGERS_MAPPING
 */
public class CorteosRestAviaPutTravellerProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Traveller traveller = product.getTraveller();
        Map<Traveller, CorteosRestPax> passengersMapping;
        // A single passenger is taken without matching, even when the product has no traveller, in
        // which case the map key is null.
        if (simpleReserve.getPaxes().size() == 1) {
            passengersMapping = Collections.singletonMap(traveller, simpleReserve.getPaxes().get(0));
        } else if (traveller != null) {
            // The mapping holds whatever findPax returns for this traveller.
            CorteosRestPax pax = CorteosRestHelper.findPax(simpleReserve, traveller);
            passengersMapping = Collections.singletonMap(traveller, pax);
        } else {
            // With several passengers and no traveller, the mapping is left empty.
            passengersMapping = Collections.emptyMap();
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }
}
