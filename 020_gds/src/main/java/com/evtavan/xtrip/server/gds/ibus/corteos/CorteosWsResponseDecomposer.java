/*
 * Moves the payload of the WS response into CORTEOS_WS_RESPONSE_PAYLOAD for the Corteos steps and
 * clears the raw response entry by storing null under WS_RESPONSE.
 */
package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsResponse;

public class CorteosWsResponseDecomposer extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		WsResponse response = ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_RESPONSE);
		ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD, response.getPayload());
		ctx.putObject(IBusJibxWsContextKeys.WS_RESPONSE, null);
	}

}
