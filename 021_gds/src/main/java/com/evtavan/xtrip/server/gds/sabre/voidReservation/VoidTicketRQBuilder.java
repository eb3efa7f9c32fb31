/*
 * Builds a Sabre VoidTicketRQ for the single RPH found under RPH_TO_VOID. It stores that request
 * as the web-service request payload, together with the service action code "VoidTicketLLSRQ". The
 * request pins version "2.1.0", asks for the host command to be returned and sets the RPH as the
 * ticketing RPH. It voids one ticketing record per call.
 */
package com.evtavan.xtrip.server.gds.sabre.voidReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VoidTicketRQ;

import java.math.BigInteger;

public class VoidTicketRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		BigInteger rph = ctx.getMandatoryObject(IBusGdsSabreContextKeys.RPH_TO_VOID);
		VoidTicketRQ request = buildRequest(rph);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "VoidTicketLLSRQ");
	}

	private VoidTicketRQ buildRequest(BigInteger rph) {
		VoidTicketRQ request = new VoidTicketRQ();
		request.setVersion("2.1.0");
		request.setReturnHostCommand(Boolean.TRUE);
		request.setTicketingRPH(rph);
		return request;
	}
}
