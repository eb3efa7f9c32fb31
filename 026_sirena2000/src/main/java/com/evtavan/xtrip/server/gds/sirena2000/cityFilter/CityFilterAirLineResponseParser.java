/*
 * Collects every city code from a GetCompanyRoutes answer, both departure codes and their arrival
 * codes, into the CITY_FILTER_CITIES set already in context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetCompanyRoutesAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Парсер ответа GetCompanyRoutes
 */
public class CityFilterAirLineResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		GetCompanyRoutesAnswer answer = (GetCompanyRoutesAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		Set<String> cities = (Set<String>) ctx.getMandatoryObject(IBusGdsContextKeys.CITY_FILTER_CITIES);
        // The set is filled in place, so it must exist and be mutable. A code that appears as both
        // a departure and an arrival ends up as one entry. Departures are read here without a null
        // check.
        cities.addAll( answer.getDepartures().stream().map(d -> d.getCode()).collect(Collectors.toList()) );
        cities.addAll( answer.getDepartures().stream().map(d -> d.getArrivals()).flatMap(Collection::stream).collect(Collectors.toList()) );
	}
}
