/*
 * Routes "true" only when every entry of the mandatory AUTOREFUND_GDS_DETAILS map reports
 * possible. The first impossible entry ends the loop with "false". An empty map has nothing to
 * fail, so it routes "true".
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class IsAutorefundGdsDetailsAllPossibleProvider extends BaseRoutingKeyProvider {
	
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Map<String, GdsProductRefundFinanceDetails> autorefundGdsDetails = ctx.getMandatoryObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS);
		for (GdsProductRefundFinanceDetails details : autorefundGdsDetails.values()) {
			if (!details.isPossible())
				return Boolean.toString(false);
		}
		return Boolean.toString(true);
	}
}
