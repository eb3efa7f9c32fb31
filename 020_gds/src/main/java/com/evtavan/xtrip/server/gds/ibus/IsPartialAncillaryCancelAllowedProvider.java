/*
 * Routes on the partial ancillary cancel flag in the context. A missing flag is read as false, so
 * only an explicit Boolean true yields "true".
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsPartialAncillaryCancelAllowedProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		boolean isCancelAllowed = BooleanUtil.nullAsFalse((Boolean)ctx.getObject(IBusMidofficeContextKeys.PARTIAL_ANCILLARY_CANCEL_ALLOWED));
		return Boolean.toString(isCancelAllowed);
	}

}
