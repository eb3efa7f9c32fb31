/*
 * Builds the HTTP GET request that asks the payment gateway for the state of one order. It takes
 * the gateway settings and the payment from the message context and stores both the request and
 * its relative operation path back into the context for later processors.
 */
package com.evtavan.xtrip.server.pg.gateline.check;

import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.gateline.IBusPGGatelineContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;

public class CheckRequestBuilder extends BaseProcessor {

    /**
     * The payment's gateway-side id fills the placeholder, so id "A1" gives "order/A1".
     */
    private static final String OPERATION = "order/%s";

    @Override
    public void process(MessageContext ctx) throws Exception {
        GatelinePgSettings settings = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PG_SETTINGS);
        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        String operation = String.format(OPERATION, payment.getPgPaymentId());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUseTrustfulHostnameVerifier(false);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setRequestMethod(RequestMethod.GET);
        // The two parts are joined by plain concatenation with no slash added, so the service URL
        // itself must supply any separator before the operation path.
        String url = settings.getServiceUrl() + operation;
        httpRequest.setUrl(url);

        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
        ctx.putObject(IBusPGGatelineContextKeys.OPERATION, operation);
    }

}
