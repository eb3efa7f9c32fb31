/*
 * Leaves the context unchanged, so it performs no rule check and sets no refund flag.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

// проверка правил не выполняется
public class CheckAutoRefundForbiddenByRulesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
	}

}
