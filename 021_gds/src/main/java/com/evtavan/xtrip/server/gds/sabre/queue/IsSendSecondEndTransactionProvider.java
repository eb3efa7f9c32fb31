/*
 * Returns "true" as the routing key when the command response contains either of the two
 * segment-order warnings below, and "false" otherwise. Both use exact, case-sensitive substring
 * matching.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSendSecondEndTransactionProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		String response = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		return Boolean.toString(response.contains("SEGMENTS NOT IN DATE ORDER - VERIFY AND REENTER")
				|| response.contains("VERIFY ORDER OF ITINERARY SEGMENTS - MODIFY OR END TRANSACTION"));
	}

}
