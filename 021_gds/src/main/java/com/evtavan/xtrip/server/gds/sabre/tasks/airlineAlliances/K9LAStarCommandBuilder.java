/*
 * Stores the fixed Sabre command text "K9LA*" under SABRE_COMMAND_REQUEST, overwriting any earlier
 * value; nothing is read from the context.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.airlineAlliances;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class K9LAStarCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "K9LA*");
	}

}
