/*
 * Routes on whether a GetCompanyRoutes answer holds any departures.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetCompanyRoutesAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Провайдер определяет, есть ли данные о городах в ответе
 *
 */
public class CityFilterAirlineResponseHasDataProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) {
		GetCompanyRoutesAnswer answer = (GetCompanyRoutesAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		// Returns "true" only for a non-null, non-empty departures list. The null check runs
		// first, so isEmpty is never called on a missing list.
		return Boolean.toString(answer.getDepartures() != null && !answer.getDepartures().isEmpty());
	}
}
