/*
 * Assembles a "WFR" command from the product in the context and stores it as the Sabre command
 * request. The command is the carrier number and system number, then A with the carrier's native
 * code, then N with the GDS id.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFRCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        final Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        StringBuilder cmd = new StringBuilder();
        cmd.append("WFR");
        // The carrier number and system number are appended back to back with no separator, so
        // whatever reads the command relies on their lengths to split them.
        cmd.append(product.getCarrierNumber());
        cmd.append(product.getSystemNumber());
        // The character with code 165 goes before the A field and before the N field, never before
        // the numbers.
        cmd.append(Character.valueOf((char) 165));//and
        cmd.append("A");
        cmd.append(SabreHelper.getNativeCode(product.getCarrier()));
        cmd.append(Character.valueOf((char) 165));//and
        cmd.append("N");
        cmd.append(product.getGdsId());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
