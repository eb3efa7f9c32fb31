/*
 * Builds a Sirena request around an empty mono-brand pricing query, with secure and privileged
 * both false. It puts the request under SIRENA_REQUEST, overwriting any earlier one, for later
 * steps to fill.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingMonoBrandQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PricingMonoBrandQueryBuilder extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		SirenaRequest<PricingMonoBrandQuery> request = new SirenaRequest<>();
		request.setQuery(new PricingMonoBrandQuery());
		request.setSecure(false);
		request.setPrivileged(false);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

}
