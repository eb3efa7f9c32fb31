/*
 * Returns routing key "true" only when FARELOGIX_SKIP_OPERATION holds Boolean.TRUE, as
 * FarelogixCheckPnrStatusProcessor sets for an already cancelled PNR. An absent flag or FALSE
 * gives "false".
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.cancelReservation;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsSkipOperation extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Boolean isSkip = (Boolean) ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_SKIP_OPERATION);
		return Boolean.toString(Boolean.TRUE.equals(isSkip));
	}

}
