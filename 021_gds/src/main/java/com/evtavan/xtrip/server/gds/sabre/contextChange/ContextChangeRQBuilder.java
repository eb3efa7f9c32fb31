/*
 * Builds a Sabre context change request for the PCC found under the context-change routing entry.
 * It stores the request and its service action code in the message context, where a later step
 * picks them up to send.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.ContextChangeRQ;

/**
 * This processor fills message context with payload for GDS communication.
 * It takes PCC from {@link IBusGdsSabreContextKeys#CONTEXT_CHANGE_PCC} routing entry.
 */
public class ContextChangeRQBuilder extends BaseProcessor{
	
	@Override
	public void process(MessageContext ctx) throws Exception {

		// The target PCC must already be in the context, for example set by
		// ContextChangeTicketingPccProcessor or ContextChangeRestoreOriginalPccProcessor.
		String pcc = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC);
		
		ContextChangeRQ request = buildRequest(pcc);
		
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "ContextChangeLLSRQ");
	}

	private ContextChangeRQ buildRequest(String pcc) {
		
		ContextChangeRQ request = new ContextChangeRQ();
		
		// The request asks for the host command back and carries the PCC in its ChangeAAA element,
		// the only field set there.
		request.setVersion("2.0.3");
		request.setReturnHostCommand(Boolean.TRUE);
		
		ContextChangeRQ.ChangeAAA aaa = new ContextChangeRQ.ChangeAAA();
		aaa.setPseudoCityCode(pcc);		
		request.setChangeAAA(aaa);
		
		return request;
	}
}
