/*
 * Builds the request that enters a client agreement. It reads the agreement number that the
 * agreement-number processor placed in the context and sets the endpoint and action for the send
 * stage.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.EnterAgreement;

public class CorteosClientContextRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The value is unboxed to int, so the number must already be in the context when this step
        // runs.
        int clientAgreementNumber = ctx.getMandatoryObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER);
        EnterAgreement request = new EnterAgreement();
        request.setIdAgreement(clientAgreementNumber);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.AGREEMENT_MANAGEMENT);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.ENTER_AGREEMENT);
    }
}
