/*
 * Sets the remove flag on the context's SabreSession so ReleaseSessionProcessor later removes it
 * from the pool instead of releasing it back; fails if no session is present.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class MarkSessionForRemoveProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        session.setRemove(true);
    }
}
