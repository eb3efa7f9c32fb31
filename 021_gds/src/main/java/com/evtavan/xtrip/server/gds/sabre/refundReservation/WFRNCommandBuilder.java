/*
 * Assembles a "WFRN" command from the product in the context and stores it as the Sabre command
 * request. Apart from the prefix, it has the same fields and separators as the "WFR" builder:
 * numbers, A with the native carrier code, then N with the GDS id.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFRNCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        final Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        StringBuilder cmd = new StringBuilder();
        cmd.append("WFRN");
        // The two numbers are joined with no separator between them.
        cmd.append(product.getCarrierNumber());
        cmd.append(product.getSystemNumber());
        // The character with code 165 comes before each of the A and N fields.
        cmd.append(Character.valueOf((char) 165));//and
        cmd.append("A");
        cmd.append(SabreHelper.getNativeCode(product.getCarrier()));
        cmd.append(Character.valueOf((char) 165));//and
        cmd.append("N");
        cmd.append(product.getGdsId());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
