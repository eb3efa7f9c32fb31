/*
 * Runs the shared railway validation for RailwayMcoProduct, passing its own segments to the
 * per-segment carrier check. The blank owner comes from the default handler lookup.
 */
package com.evtavan.xtrip.server.railway.handlers.validation;

import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;

import java.util.List;

public class RailwayMcoProductValidationHandler extends BaseRailwayProductValidationHandler<RailwayMcoProduct> {

	public Class<RailwayMcoProduct> getProductClass() {
		return RailwayMcoProduct.class;
	}

	@Override
	protected List<RailwaySegment> getRailwaySegments(RailwayMcoProduct product) {
		return product.getSegments();
	}
}
