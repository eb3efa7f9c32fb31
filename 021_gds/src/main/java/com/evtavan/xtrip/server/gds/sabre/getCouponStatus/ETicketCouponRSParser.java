/*
 * Reads the Sabre e-ticket coupon response from the context and stores the status codes of its
 * flight coupons as a list. It also stores a Sabre translator for reading those codes.
 */
package com.evtavan.xtrip.server.gds.sabre.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ETicketCouponRS;

import java.util.stream.Collectors;

public class ETicketCouponRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		ETicketCouponRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		// Coupons with no flight segment are dropped, so the list keeps coupon order among flight
		// coupons only. A null at any level of this chain throws a NullPointerException.
		ctx.putObject(IBusGdsContextKeys.COUPON_STATUSES,
				response.getTicketingInfos().getTicketingInfo().getTicketing().getCouponData().getCoupons().getCouponList().stream()
		.filter(c->c.getFlightSegment()!=null).map(c->c.getStatusCode()).collect(Collectors.toList()));
		ctx.putObject(IBusGdsContextKeys.COUPON_STATUS_TRANSLATOR, new SabreCouponStatusTranslator());
	}

}
