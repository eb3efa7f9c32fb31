/*
 * Unconditionally marks automatic void as impossible in the message context, overriding any
 * earlier value under that key.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AutoVoidSetImppossibleFlagProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
	}

}
