/*
 * Runs the shared railway validation for RailwayCrimeaMco, feeding the product's own segments into
 * the carrier check. The blank owner comes from the default handler lookup.
 */
package com.evtavan.xtrip.server.railway.handlers.validation;

import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;

import java.util.List;

public class RailwayCrimeaMcoValidationHandler extends BaseRailwayProductValidationHandler<RailwayCrimeaMco> {

	public Class<RailwayCrimeaMco> getProductClass() {
		return RailwayCrimeaMco.class;
	}

	@Override
	protected List<RailwaySegment> getRailwaySegments(RailwayCrimeaMco product) {
		return product.getSegments();
	}
}
