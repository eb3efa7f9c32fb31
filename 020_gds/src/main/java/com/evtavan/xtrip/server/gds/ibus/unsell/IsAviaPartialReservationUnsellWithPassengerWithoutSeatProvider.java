/*
 * Routes on "true" only when the reservation is an air one, has an active passenger without a seat
 * and is being unsold in part. The checks run in that order and stop at the first false.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.autorefund.AutoRefundHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class IsAviaPartialReservationUnsellWithPassengerWithoutSeatProvider extends BaseRoutingKeyProvider {

	@SuppressWarnings("unchecked")
	@Override
	public String getRoutingKey(MessageContext ctx) {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Map<String, ProductStatus> request = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
		return Boolean.toString(
				isAvia(reservation) && 
				containsPassengerWithoutSeat(reservation) &&
				isPartial(reservation, request));
	}
	
	private boolean isAvia(Reservation reservation) {
		// Judges the whole reservation by its first product, so the product list must not be
		// empty.
		return reservation.getProducts().get(0) instanceof Product;
	}
	
	private boolean containsPassengerWithoutSeat(Reservation reservation) {
		for (Product prod : AirProductHelper.getProducts(reservation)) {
			// Voided products are ignored, and MCO products are not checked for passenger type.
			if(	ProductStatus.VOID == prod.getStatus() ||
				ProductStatus.VOID_BOOKING == prod.getStatus()) {
				continue;
			}
			if(ProductCategory.MCO != prod.getProductCategory()) {
				// must check passengerType
				if(GdsDictHelper.isWithoutSeat(prod.getPassengerType())) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean isPartial(Reservation reservation, Map<String, ProductStatus> request) {
		// do not check if only MCO(s) are refunded
		if(AutoRefundHelper.isOnlyMcoRefund(reservation, request)) {
			return false;
		}
		for (Product prod : AirProductHelper.getProducts(reservation)) {
			if(	ProductStatus.VOID == prod.getStatus() ||
				ProductStatus.VOID_BOOKING == prod.getStatus() ||
				ProductCategory.MCO == prod.getProductCategory()) {
				continue;
			}
			// Only the presence of the key matters, not the requested status. For example, tickets
			// A and B with request {A} leave B unrequested, so the unsell is partial.
			if(request.containsKey(prod.getUid())) {
				continue;
			} else {
				return true;
			}
		}
		return false;
	}
	
}
