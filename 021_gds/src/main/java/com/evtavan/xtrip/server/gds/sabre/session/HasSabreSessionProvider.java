/*
 * Routing key provider that branches on whether the message context currently holds a Sabre
 * session.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasSabreSessionProvider extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession)ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        // The key is the string "true" or "false"; only presence is checked, not whether the held
        // session is still usable.
        return Boolean.toString(session != null);
    }
}
