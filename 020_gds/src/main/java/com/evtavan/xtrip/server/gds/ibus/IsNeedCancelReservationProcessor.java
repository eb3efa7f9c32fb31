/*
 * Routes on the absence of unsell finance details in the context. It returns "true" when the key
 * holds null and "false" as soon as any details object is present.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsNeedCancelReservationProcessor extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		UnsellFinanceDetails unsellFinanceDetails = (UnsellFinanceDetails)ctx.getObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
		return Boolean.toString(unsellFinanceDetails == null);
	}

}
