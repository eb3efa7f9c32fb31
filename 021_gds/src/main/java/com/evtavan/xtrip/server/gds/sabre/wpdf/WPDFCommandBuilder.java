/*
 * Sets SABRE_COMMAND_REQUEST to the literal host command "WPDF". It reads nothing from the
 * context, so it needs no earlier step.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WPDFCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "WPDF");
	}

}
