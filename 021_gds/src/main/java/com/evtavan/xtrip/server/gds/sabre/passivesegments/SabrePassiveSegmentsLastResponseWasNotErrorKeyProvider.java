/*
 * Converts the last passive-segments response status into a routing key. It returns the string
 * "true" when a status is set and is not "ERROR", and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsLastResponseWasNotErrorKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		String status = (String) ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS);

		// A null or blank status routes "false" just like "ERROR", so only a real non-error status
		// such as "OK" or "WARNING" routes "true".
		return (!TextUtil.isBlank(status) && !"ERROR".equals(status)) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
	}
}
