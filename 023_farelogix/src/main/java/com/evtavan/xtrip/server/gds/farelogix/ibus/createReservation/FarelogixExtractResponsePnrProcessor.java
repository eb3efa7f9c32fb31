/*
 * Copies the record locator from the PNR view response in the context into the context under its
 * own key. Later components can then read the locator without parsing the response again. Any
 * value already stored under that key is replaced.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Component FarelogixExtractResponsePnrProcessor
 */
public class FarelogixExtractResponsePnrProcessor extends BaseProcessor {
	/**
	 * Handle message.
	 */
	@Override
	public void process(MessageContext ctx) throws Exception {
		PNRViewRS response = (PNRViewRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
		ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RECORD_LOCATOR,
				response.getPnrIdentification().getRecordLocator());
	}
}
