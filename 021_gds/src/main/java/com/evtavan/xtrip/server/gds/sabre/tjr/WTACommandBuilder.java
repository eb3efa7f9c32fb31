/*
 * Builds the W/TA request for the pcc found under TJR_PCC and stores it as the Sabre command
 * request.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WTACommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String pcc=(String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.TJR_PCC);
		// The pcc is appended unchanged after the asterisk, so pcc 'AB12' gives 'W/TA*AB12'.
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, "W/TA*"+pcc);
	}

}
