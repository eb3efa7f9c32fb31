/*
 * Processor for the session close response that sets the Sabre session entry to null rather than
 * removing the key; the response itself is not read.
 */
package com.evtavan.xtrip.server.gds.sabre.session.close;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SessionCloseRSProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, null);
    }
}
