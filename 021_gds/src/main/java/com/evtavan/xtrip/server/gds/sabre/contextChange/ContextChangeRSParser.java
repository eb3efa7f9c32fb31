/*
 * After the context change reply, records the new PCC on the shared Sabre session, so later steps
 * and NeedContextChangeProvider's comparison treat the session as switched.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * This processor sets PCC from {@link IBusGdsSabreContextKeys#CONTEXT_CHANGE_PCC} routing entry
 * to {@link SabreSession}. 
 */
public class ContextChangeRSParser extends BaseProcessor{
	
	@Override
	public void process(MessageContext ctx) throws Exception {
	
		String pcc = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC);				
		SabreSession session = (SabreSession)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION); 
		// The reply itself is not read; the PCC comes from the same routing entry the request
		// builder used.
		session.setPcc(pcc);		
	}
}
