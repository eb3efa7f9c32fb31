/*
 * Builds a Sabre e-ticket coupon request and leaves it, with its service action code, in the
 * message context. The ticket number is read from the context, or made from the booked product
 * when absent. Nothing is sent here.
 */
package com.evtavan.xtrip.server.gds.sabre.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ETicketCouponRQ;

public class ETicketCouponRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		String eTicketNumber=ctx.getObject(IBusGdsSabreContextKeys.E_TICKET_NUMBER);
		// With no ticket number in the context, the product is required. The number is the carrier
		// number followed by the system number, so "123" and "4567890123" give "1234567890123".
		if (eTicketNumber==null) {
			Product product=ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
			eTicketNumber=product.getCarrierNumber()+product.getSystemNumber();
		}
		ETicketCouponRQ request=new ETicketCouponRQ();
		// Asks for the host command in the response and pins the request version used with the
		// action code below.
		request.setReturnHostCommand(true);
		request.setVersion("2.0.0");
		request.setTicketing(eTicketNumber);
		
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "eTicketCouponLLSRQ");
	}


}
