/*
 * Builds a PNR cancel request that carries only the record locator taken from the context, and
 * stores it under FARELOGIX_REQUEST for the later call step.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.cancelReservation;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCancelRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixPnrCancelRequestBuilder extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		String pnr=(String) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RECORD_LOCATOR);
		ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(pnr));
	}

	private PNRCancelRQ buildRequest(String pnr){
		PNRCancelRQ result= new PNRCancelRQ();
		result.setRecordLocator(pnr);
		return result;
	}

}
