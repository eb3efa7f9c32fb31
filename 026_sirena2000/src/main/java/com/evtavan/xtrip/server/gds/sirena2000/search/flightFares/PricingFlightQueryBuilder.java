/*
 * Creates a Sirena request that wraps an empty flight pricing query, with secure and privileged
 * both false. It stores the request under SIRENA_REQUEST, replacing any earlier one, so later
 * steps can fill in the query.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingFlightQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PricingFlightQueryBuilder extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		SirenaRequest<PricingFlightQuery> request = new SirenaRequest<>();
		request.setQuery(new PricingFlightQuery());
		request.setSecure(false);
		request.setPrivileged(false);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}
	
	
}
