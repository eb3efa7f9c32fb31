/*
 * Builds a TravelItineraryDivideRQ with no Divide element that only sets the file flag. It puts
 * the request into the context under the same action code as the divide request.
 */
package com.evtavan.xtrip.server.gds.sabre.splitReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryDivideRQ;

public class TravelItineraryDivideRQFileBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		TravelItineraryDivideRQ request = new TravelItineraryDivideRQ();
		request.setVersion("2.0.3");
		request.setReturnHostCommand(Boolean.TRUE);
		// Apart from version and host-command return, the file flag is the only content of this
		// request.
		request.flagFilePresent(true);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TravelItineraryDivideLLSRQ");
	}
}
