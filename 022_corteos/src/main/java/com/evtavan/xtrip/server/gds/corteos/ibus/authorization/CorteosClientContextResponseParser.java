/*
 * Checks the reply to the agreement request and fails when its result text is blank. Nothing is
 * added to the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.EnterAgreementResponse;

public class CorteosClientContextResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EnterAgreementResponse response = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        TextUtil.requireNonBlank(response.getEnterAgreementResult(), "Agreement result is missing in response");
    }
}
