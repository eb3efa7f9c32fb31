/*
 * Routes on whether any segments are queued for removal. It returns "true" when the context list
 * is non-empty.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class SabrePassiveSegmentsNeedRemoveSegmentsKeyProvider extends BaseRoutingKeyProvider {

	@Override
	@SuppressWarnings("unchecked")
	public String getRoutingKey(MessageContext ctx) throws Exception {
		List<String> segmentsToRemove = (List<String>) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_SEGMENTS_TO_REMOVE);

		// Relies on an earlier step having stored the list. An empty list gives "false" and no
		// segment removal follows.
		return !segmentsToRemove.isEmpty() ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
	}
}
