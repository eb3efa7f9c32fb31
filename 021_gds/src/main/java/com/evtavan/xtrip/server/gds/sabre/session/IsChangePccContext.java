/*
 * Routing key provider that answers "true" only when a change PCC is set in the context and it
 * differs, ignoring case, from the current Sabre session's PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsChangePccContext extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession)ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        // Looked up by the key's name string, while the session is looked up by the key itself.
        String pcc =(String)ctx.getObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC.name());
        // A null change PCC gives "false"; for example, "abc1" against session PCC "ABC1" gives
        // "false", against "XYZ2" gives "true".
        return Boolean.toString((pcc != null) && (! pcc.equalsIgnoreCase(session.getPcc())));
    }
}
