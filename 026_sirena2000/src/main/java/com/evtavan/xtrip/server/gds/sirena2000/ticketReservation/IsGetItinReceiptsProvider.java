/*
 * Chooses a route from the sales context's subagency: the entity is resolved through
 * EntityStorage, and its isSirenaItinReceipts flag becomes the routing key. That key is exactly
 * the output of Boolean.toString, so it is either "true" or "false".
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsGetItinReceiptsProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		return Boolean.toString(EntityStorage.get().resolve(salesContext.getSubagency()).getEntity().isSirenaItinReceipts());
	}

}
