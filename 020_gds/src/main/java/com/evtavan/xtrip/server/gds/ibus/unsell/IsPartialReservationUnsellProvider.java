/*
 * Returns "true" when some non-MCO product of the reservation stays active and is left out of the
 * unsell request, and "false" otherwise. Category, status and next product are read through each
 * product class's handler from the registry, so the check applies to every product kind.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class IsPartialReservationUnsellProvider extends BaseRoutingKeyProvider {

	@SuppressWarnings("unchecked")
	@Override
	public String getRoutingKey(MessageContext ctx) {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Map<String, ProductStatus> request = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
		for (BaseProduct bp : reservation.getProducts()) {
			ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
			if(ProductCategory.MCO==handler.getProductCategory(bp)) {
				continue;
			}
			// Active means SELL with no next product; a product already followed by another is not
			// counted, even when it is missing from the request.
			if(ProductStatus.SELL==handler.getStatus(bp) && 
					null==handler.getNextProduct(bp) &&
					!request.containsKey(bp.getUid())) {
					return Boolean.toString(true);
			}
		}
		return Boolean.toString(false);
	}
	
}
