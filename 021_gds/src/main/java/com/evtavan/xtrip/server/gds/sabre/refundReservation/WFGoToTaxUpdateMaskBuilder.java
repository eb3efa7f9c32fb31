/*
 * Builds a fixed mask answer that goes to the tax update and stores it as the Sabre command
 * request. It reads nothing from the context.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFGoToTaxUpdateMaskBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StringBuilder cmd = new StringBuilder();
        // The result "WF<><X><><>" is identical to the tax comparison command: five fields, with
        // only the third answered X.
        cmd.append("WF");
        cmd.append("<>");
        cmd.append("<X>");//Go to tax update (X)
        cmd.append("<>");
        cmd.append("<>");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
