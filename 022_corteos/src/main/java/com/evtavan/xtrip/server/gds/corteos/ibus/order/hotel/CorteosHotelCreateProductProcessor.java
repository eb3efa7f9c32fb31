/*
 * Creates an empty hotel product, attaches it to the reservation already in the context and
 * publishes it under PRODUCT. The settings-rules and fop processors read PRODUCT as a mandatory
 * object. RESERVATION must be present, so the reservation processor has to run before this one.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosHotelCreateProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        HotelProduct product = new HotelProduct();
        BookingHelper.addProduct(reservation, product);

        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
    }
}
