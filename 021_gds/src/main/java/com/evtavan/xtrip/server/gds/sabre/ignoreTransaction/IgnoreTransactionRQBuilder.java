/*
 * Prepares a Sabre IgnoreTransaction web-service call by putting a request object and its action
 * code into the message context, under the core keys for the request payload and the service
 * action code.
 */
package com.evtavan.xtrip.server.gds.sabre.ignoreTransaction;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.IgnoreTransactionRQ;

public class IgnoreTransactionRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "IgnoreTransactionLLSRQ");
    }

    /**
     * Only the version and the return-host-command flag are set, so the request carries no other
     * fields.
     */
    private IgnoreTransactionRQ buildRequest(){
        IgnoreTransactionRQ request = new IgnoreTransactionRQ();
        request.setVersion("2.0.0");
        request.setReturnHostCommand(true);
        return request;
    }
}
