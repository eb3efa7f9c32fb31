/*
 * Condition that holds unless the context stores exactly Boolean.TRUE under
 * session-close-successful, so a missing flag, null or false all count as not successful.
 */
package com.evtavan.xtrip.server.gds.sabre.session.close;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSessionCloseNotSuccessfulProvider extends BaseConditionProvider {

    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        return !Boolean.TRUE.equals(ctx.getObject(IBusGdsSabreContextKeys.SESSION_CLOSE_SUCCESSFUL));
    }
}
