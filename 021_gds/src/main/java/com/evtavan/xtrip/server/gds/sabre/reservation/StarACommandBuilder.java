/*
 * Puts a fixed Sabre command string into the context under the command request key; it reads
 * nothing from the message.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StarACommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "*A");
	}

}
