/*
 * Builds the WETR*T terminal command for the ticket of the product in the context and stores it as
 * the Sabre command request.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WETRCommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // The carrier and system numbers are joined as strings; for example, "555" and
        // "1234567890" give "WETR*T5551234567890".
        String ticketNumber = product.getCarrierNumber() + product.getSystemNumber();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "WETR*T" + ticketNumber);
    }

}
