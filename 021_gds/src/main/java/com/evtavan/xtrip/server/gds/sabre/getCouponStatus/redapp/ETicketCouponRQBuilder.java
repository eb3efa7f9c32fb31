/*
 * Builds a Sabre e-ticket coupon request for the ticket number held in the context. It stores the
 * request and its service action code there for a later step to send.
 */
package com.evtavan.xtrip.server.gds.sabre.getCouponStatus.redapp;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ETicketCouponRQ;

public class ETicketCouponRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx)  throws Exception {
		// The ticket number must already be in the context, and no other source is tried.
		String ticketNumber=ctx.getMandatoryObject(IBusGdsSabreContextKeys.E_TICKET_NUMBER);
		ETicketCouponRQ request=new ETicketCouponRQ();
		request.setReturnHostCommand(true);
		request.setVersion("2.0.0");
		request.setTicketing(ticketNumber);
		
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "eTicketCouponLLSRQ");
	}


}
