/*
 * Creates an empty air product, attaches it to the reservation from the context, and stores it
 * under PRODUCT so that later processors reading that key fill the same instance.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosAviaCreateProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        Product product = new Product();
        BookingHelper.addProduct(reservation, product);
        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
    }
}
