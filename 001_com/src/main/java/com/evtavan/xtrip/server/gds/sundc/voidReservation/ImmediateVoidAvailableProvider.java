/*
 * Turns the SU NDC response stored in the message context into a routing key of "true" or "false",
 * saying whether every coupon on every ticket in the response has status "V". Order-cancel and
 * order-view responses are handled by two overloads that run the same check over their own
 * generated types, and any other response class stops routing with a developer exception.
 */
package com.evtavan.xtrip.server.gds.sundc.voidReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.CouponType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.IATAOrderCancelRS;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrs.TicketType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;

public class ImmediateVoidAvailableProvider  extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) {
		Object response = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
		// The cancel response is tested first, and the view response only if that fails; the two
		// are separate classes, so at most one branch can match.
		if(response instanceof  IATAOrderCancelRS ) 
			return String.valueOf(checkResponse((IATAOrderCancelRS) response));
		
		if(response instanceof  IATAOrderViewRS) 
			return String.valueOf(checkResponse((IATAOrderViewRS) response));
		
		throw Xeption.forDeveloper("unsupported response class {0}", response.getClass().getName());
		
		
	}

	// true only if every coupon of every ticket has status code "V"
	private boolean checkResponse(IATAOrderCancelRS response) {
		// anyMatch stops at the first coupon whose code is not "V"; a null code also counts,
		// because "V".equals(null) is false.
		boolean hasInvalidCouponStatus = response.getResponse().getTicketDocInfo().stream()
				.map(TicketDocInfoType::getTicket)
				.flatMap(Collection::stream)
				.map(TicketType::getCoupon)
				.flatMap(Collection::stream)
				.map(CouponType::getCouponStatusCode)
				.anyMatch(code -> !"V".equals(code));
		
	
		// Negating anyMatch means a response with no tickets, or tickets without coupons, gives
		// true, for example an empty ticket list yields "true".
		return !hasInvalidCouponStatus;
		
	}

	/**
	 * Runs the same check as the cancel overload, but the order-view classes share simple names
	 * with the imported cancel types, so they are written fully qualified.
	 */
	private boolean checkResponse(IATAOrderViewRS response) {
		boolean hasInvalidCouponStatus =response.getResponse().getTicketDocInfo().stream()
		.map(org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType::getTicket)
		.flatMap(Collection::stream)
		.map(org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType::getCoupon)
		.flatMap(Collection::stream)
		.map(org.iata.iata._2015._00._2018_2.iata_orderviewrs.CouponType::getCouponStatusCode)
		.anyMatch(code -> !"V".equals(code));
		
		return !hasInvalidCouponStatus;
	}

}
