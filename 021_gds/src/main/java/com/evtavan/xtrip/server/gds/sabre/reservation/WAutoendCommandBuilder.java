/*
 * Puts a fixed Sabre command string, the same on every call, under the command request key;
 * nothing from the message context is used to build it.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WAutoendCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "W/AUTOEND¥*");
	}

}
