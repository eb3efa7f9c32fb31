/*
 * Processor that prepares a SessionCloseRQ call by storing the request payload and the
 * "SessionCloseRQ" action code under the Sabre web service request keys in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.session.close;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.opentravel.ota.SessionCloseRQ;

public class SessionCloseRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(ctx));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "SessionCloseRQ");
    }

    private SessionCloseRQ buildRequest(MessageContext ctx) {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        SessionCloseRQ sessionCloseRQ = new SessionCloseRQ();
        // The POS comes from the session's ipcc, not its pcc field; the two start equal when a
        // session is created but are kept as separate fields.
        sessionCloseRQ.setPOS(session.getIpcc());
        return sessionCloseRQ;
    }
}
