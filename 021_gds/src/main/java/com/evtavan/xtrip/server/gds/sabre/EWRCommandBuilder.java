package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Stores the fixed text "EWR" as the Sabre command request, overwriting any value already held
 * under SABRE_COMMAND_REQUEST.
 */
public class EWRCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "EWR");
    }
}
