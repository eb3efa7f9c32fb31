/*
 * Turns AutoRefundHelper.isOnlyMcoRefund into a routing key of "true" or "false". It passes that
 * helper the reservation and the unsell request, a map from product uid to requested status. Both
 * context objects are mandatory.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class RefundAncillaryFeesOnlyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) {
		Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		return String.valueOf(AutoRefundHelper.isOnlyMcoRefund(reservation, refexRequest));
	}

}
