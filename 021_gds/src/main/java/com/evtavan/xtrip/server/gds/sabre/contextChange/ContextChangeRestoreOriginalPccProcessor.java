/*
 * Puts the PCC saved by ContextChangeSaveOriginalPccProcessor back into the context-change entry,
 * so another pass through the request builder and parser switches the session back.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ContextChangeRestoreOriginalPccProcessor extends BaseProcessor{
	
	@Override
	public void process(MessageContext ctx) throws Exception {
			
		String originalPcc = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_ORIGINAL_PCC);				
		ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, originalPcc);		
	}
}
