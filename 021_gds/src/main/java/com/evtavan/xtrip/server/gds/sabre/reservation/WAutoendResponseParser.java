/*
 * Reads the mandatory Sabre command response text and stores, under the autoend key, whether it
 * contains the phrase IS ACTIVE as a case-sensitive substring. A missing response fails, and any
 * other text gives false.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WAutoendResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String response = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		ctx.putObject(IBusGdsSabreContextKeys.AUTOEND_ACTIVE, response.contains("IS ACTIVE"));
	}

}
