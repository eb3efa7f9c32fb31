/*
 * Builds the query for fetching one simple reserve, in the same shape as the complex reserve
 * request. It is keyed by the reserve id and authenticated with the agent authorization token
 * rather than a client token. The id, the token and the fixed paxes,payer,selected section list go
 * into the parameter map. The simple-reserve endpoint is set and the request is stored under the
 * request-parameters key.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestEndpoint;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestRequestParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestGetSimpleReserveRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String agentToken = (String) ctx.getMandatoryObject(IbusCorteosContextKeys.AUTHORIZATION_TOKEN);
        Integer reserveId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_ID);
        CorteosRestRequestParameters request = new CorteosRestRequestParameters();
        request.getParameters().put("id_Reserve", reserveId.toString());
        request.getParameters().put("AgentToken", agentToken);
        request.getParameters().put("Sections","paxes,payer,selected");
        request.setEndpoint(CorteosRestEndpoint.SIMPLE_RESERVE);
        ctx.putObject(IbusCorteosContextKeys.REQUEST_PARAMETERS, request);
    }

}
