package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * This provider determines whether context change needed or not.
 * It compares {@link IBusGdsSabreContextKeys#CONTEXT_CHANGE_PCC} PCC and PCC from {@link SabreSession}.
 * Returns "true" if PCCs are different and "false" if PCCs are same.
 */
public class NeedContextChangeProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		
		// An absent PCC means no change was requested, so the route is "false" without needing a
		// session.
		String pcc = (String)ctx.getObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC);		
		if(pcc == null)
			return Boolean.toString(false);
		
		SabreSession session = (SabreSession)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
		// Comparison is exact and case-sensitive; a null session PCC throws here.
		return session.getPcc().equals(pcc) ? Boolean.toString(false) : Boolean.toString(true);
	}
}
