/*
 * Routing key that returns the string "true" when the context holds a FOP object and "false" when
 * it does not, so the flow can branch on whether a form of payment was given.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Отработает только в том случае, если указан способ оплаты
 *
 */
public class HasFopProvider extends BaseRoutingKeyProvider {

	public String getRoutingKey(MessageContext ctx) throws Exception {
		return Boolean.toString(ctx.getObject(IBusMidofficeContextKeys.FOP) != null);
	}

}
