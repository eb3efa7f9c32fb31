/*
 * Produces the routing key "true" when at least one refundable MCO product of the reservation is
 * marked REFUND in the unsell request, otherwise "false". The request maps product uid to the
 * requested status and is matched against the list AutoRefundHelper returns.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class HasAncillaryFeesToRefundProvider extends BaseRoutingKeyProvider{
	@Override
	public String getRoutingKey(MessageContext ctx) {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
		List<Product> products = AutoRefundHelper.extractRefundableProducts(reservation, ProductCategory.MCO);
		for (Product prod : products) {
			// A product missing from the request map yields null, which is not REFUND, so it is
			// skipped. For example, a request that only marks the ticket, not the MCO, routes
			// "false".
			if (refexRequest.get(prod.getUid()) == ProductStatus.REFUND) {
				return String.valueOf(true);
			}
		}
		return String.valueOf(false);
	}
}
