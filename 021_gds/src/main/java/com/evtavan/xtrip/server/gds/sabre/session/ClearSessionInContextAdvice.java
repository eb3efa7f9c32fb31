/*
 * Advice whose after hook removes the Sabre session entry from the message context, so steps that
 * look it up afterwards find no session.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ClearSessionInContextAdvice extends BaseAdvice {
    @Override
    public void after(MessageContext ctx) throws Exception {
        ctx.removeObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
    }
}
