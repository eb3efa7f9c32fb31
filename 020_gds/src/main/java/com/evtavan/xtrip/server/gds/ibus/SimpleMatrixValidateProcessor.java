/*
 * Checks before building a simple price matrix that the flight search route has one or two
 * elements. Any other count, including zero, throws a ValidationException with no message.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SimpleMatrixValidateProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		int routeSize = fsp.getRoute().size();
		if (!isBuildPossible(routeSize)) {
			throw new ValidationException();
		}
	}
	
	private boolean isBuildPossible(int routeSize) {
		// Only route sizes 1 and 2 pass; 0 and 3 or more are rejected.
		return routeSize==1 || routeSize==2;
	}
}
