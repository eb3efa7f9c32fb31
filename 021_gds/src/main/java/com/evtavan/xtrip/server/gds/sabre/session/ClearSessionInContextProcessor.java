/*
 * Processor that removes the Sabre session entry from the message context, doing the same as the
 * clear-session advice but as a processing step of its own.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ClearSessionInContextProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.removeObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
    }
}
