/*
 * Copies the session's current PCC into a separate context entry before a context change, so
 * ContextChangeRestoreOriginalPccProcessor can switch back later; it has to run before
 * ContextChangeRSParser overwrites the session PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ContextChangeSaveOriginalPccProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		SabreSession session = (SabreSession)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
		ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_ORIGINAL_PCC, session.getPcc());
	}

}
