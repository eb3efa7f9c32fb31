/*
 * Builds the query for fetching one complex reserve. It reads the client token and complex reserve
 * id from the message context and puts them, with a fixed section list, into a parameter map. It
 * then selects the complex-reserve endpoint and stores the request under the request-parameters
 * key for the sending step.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestEndpoint;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestRequestParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestGetComplexReserveRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String clientToken=(String) ctx.getMandatoryObject(IbusCorteosContextKeys.CLIENT_TOKEN);
        Integer reserveId=(Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        CorteosRestRequestParameters request = new CorteosRestRequestParameters();
        request.getParameters().put("id_ComplexReserve", reserveId.toString());
        request.getParameters().put("ClientToken", clientToken);
        // The sections go as one comma-separated value, not as three separate parameters.
        request.getParameters().put("Sections","paxes,payer,selected");
        request.setEndpoint(CorteosRestEndpoint.COMPLEX_RESERVE);
        ctx.putObject(IbusCorteosContextKeys.REQUEST_PARAMETERS, request);
    }
}
