/*
 * Puts the rule set from the common airline settings into the context under RULES, so that later
 * steps of the same message flow can read it.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CommonAirlineGetRulesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ctx.putObject(IBusGdsContextKeys.RULES, CommonAirlineRulesHelper.getCommonAirlineSettings().getRuleSet());
	}

}
