/*
 * A no-op processor: process leaves the message context unchanged, so it can fill a route step
 * that needs no work.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/** Processor that does nothing*/
public class FakeProcessor  extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		
	}

}
