/*
 * Assembles the Sabre command text for a product and stores it under SABRE_COMMAND_REQUEST for the
 * step that sends it. WTDBOBOutputParser reads the reply from SABRE_COMMAND_RESPONSE.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WTDBOBCommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // Carrier and system numbers are appended with no separator, so carrier number 1 and
        // system number 2 give WTDB*T12/OB.
        StringBuilder sb = new StringBuilder("WTDB*T");
        sb.append(product.getCarrierNumber());
        sb.append(product.getSystemNumber());
        sb.append("/OB");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
