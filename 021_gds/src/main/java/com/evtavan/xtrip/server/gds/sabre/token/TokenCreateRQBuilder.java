/*
 * Prepares a token creation call by storing the "TokenCreateRQ" service action code and a version
 * 1.0.0 TokenCreateRQ payload. Both go under the context keys that hold the Sabre web-service
 * action and the request payload.
 */
package com.evtavan.xtrip.server.gds.sabre.token;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.TokenCreateRQ;

public class TokenCreateRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TokenCreateRQ");
		TokenCreateRQ request = new TokenCreateRQ();
		request.setVersion("1.0.0");
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
	}

}
