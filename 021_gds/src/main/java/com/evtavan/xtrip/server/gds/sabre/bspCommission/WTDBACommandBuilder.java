/*
 * Builds the Sabre WTDB command for one product and stores it as the command request;
 * WTDBAResponseParser reads the reply from SABRE_COMMAND_RESPONSE.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WTDBACommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // For example carrier number 555 and system number 1234567890 give WTDB*T5551234567890/A.
        String cmd = "WTDB*T" + product.getCarrierNumber() + product.getSystemNumber() + "/A";
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd);
    }
}
