/*
 * Takes the SabreSession that an earlier step stored in the message context, failing if it is
 * absent, and hands it to SabreSessionRegistry.holdSession so a later unhold step can find it
 * again by uid.
 */
package com.evtavan.xtrip.server.gds.sabre.session.hold;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.session.SabreSessionRegistry;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HoldSessionProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        SabreSessionRegistry.holdSession(session);
    }
}
