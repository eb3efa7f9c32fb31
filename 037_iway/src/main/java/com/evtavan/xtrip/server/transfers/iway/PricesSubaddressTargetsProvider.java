/*
 * Supplies, as the targets for a message, the subaddresses of the transfers search request held in
 * the message context under TRANSFERS_GDS_SEARCH_REQUEST.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.xtrip.common.transfers.Subaddress;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Collection;

public class PricesSubaddressTargetsProvider extends BaseTargetsProvider<Subaddress> {

	@Override
	public Collection<Subaddress> getTargets(MessageContext ctx) throws Exception {
		SearchGdsRequest searchRequest = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_REQUEST);
		// Whatever the request returns, including null or an empty collection, is passed on
		// unchanged.
		return searchRequest.getSubaddresses();
	}

}
