/*
 * Processor that prepares a SessionCreateRQ call. It stores the "SessionCreateRQ" action code and
 * a request built from the GDS account in the context under the Sabre web service request keys.
 */
package com.evtavan.xtrip.server.gds.sabre.session.create;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.core.model.ISabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.opentravel.ota.SessionCreateRQ;

public class SessionCreateRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "SessionCreateRQ");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(ctx));
    }

    private SessionCreateRQ buildRequest(MessageContext ctx) {
        // The container's entity is cast to ISabreGdsAccount below, so a non-Sabre account fails
        // with a ClassCastException.
        EntityContainer<?> accountCtr = (EntityContainer<?>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);

        SessionCreateRQ sessionCreateRQ = new SessionCreateRQ();
        // The POS is the account's primary PCC, the same value the create response processor later
        // stores as both ipcc and pcc of the new session.
        sessionCreateRQ.setPOS(((ISabreGdsAccount)accountCtr.getEntity()).getPrimaryPCC());
        return sessionCreateRQ;
    }

}
