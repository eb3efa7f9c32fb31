/*
 * Puts a fixed command, "W/VAT" followed by the CROSS character and an asterisk, into the context
 * as the Sabre command request; nothing is read from the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsVatTaxCommandBuilder extends BaseProcessor {

    private static final String CROSS = String.valueOf('\u00A5');

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "W/VAT" + CROSS + "*");
    }
}
