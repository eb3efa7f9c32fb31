/*
 * Void handling takes no product-specific step: process leaves the context, product and document
 * unchanged.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressUpdateRailwayProductVoidProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
	}

}
