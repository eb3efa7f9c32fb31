/*
 * Supplies, as targets, the air GDS accounts grouped under the current airline in the map that
 * CityFilterAirlinesTargetProvider put into the context, so that provider must run first.
 */
package com.evtavan.xtrip.server.gds.ibus.cityFilter;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class GdcAccountsTargetProvider extends BaseTargetsProvider {

	@SuppressWarnings("unchecked")
	@Override
	public Collection<EntityContainer<BaseAirGdsAccount>> getTargets(MessageContext ctx) {
		Map<DictionaryReference<Airline>, Collection<EntityContainer<BaseAirGdsAccount>>> airlinesGdsAccountsMap = ctx
				.getMandatoryObject(IBusGdsContextKeys.AIRLINE_GDS_ACCOUNTS_MAP);
		DictionaryReference<Airline> airline = ctx.getMandatoryObject(IBusGdsContextKeys.AIRLINE);
		// Map.get returns null for an airline with no entry, not an empty collection.
		return airlinesGdsAccountsMap.get(airline);
	}

}
