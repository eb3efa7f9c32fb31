/*
 * Yields the routing key "true" when the message context holds no bookability items and "false"
 * otherwise.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class BookabilitiesIsEmptyProvider extends BaseRoutingKeyProvider {
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Collection<GdsBookabilityItem> bookabilityItems = (Collection<GdsBookabilityItem>) ctx.getObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS);
		// A missing collection counts as empty, so both null and an empty collection give "true".
		return Boolean.toString(bookabilityItems == null || bookabilityItems.isEmpty());
	}
}
