/*
 * Puts a constant W/PQT command string under SABRE_COMMAND_REQUEST; it reads nothing from the
 * context, so every run requests the same thing.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WPQTCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "W/PQT\u00A5*");
	}

}
