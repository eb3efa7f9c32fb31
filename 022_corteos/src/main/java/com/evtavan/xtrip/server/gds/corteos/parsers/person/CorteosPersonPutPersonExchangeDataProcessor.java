/*
 * Puts a new, empty CorteosPersonData under EXCHANGE_DOCUMENT_DATA, which the parse, validate and
 * update processors read back and cast, so it must run before them.
 */
package com.evtavan.xtrip.server.gds.corteos.parsers.person;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosPersonPutPersonExchangeDataProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext context) throws Exception {
		CorteosPersonData data = new CorteosPersonData();
		context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA, data);
	}
}
