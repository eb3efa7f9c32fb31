/*
 * Builds the airline targets for the city-filter run by grouping GDS accounts by their filter
 * airline. Accounts come from a GdsAccountIndex search with an empty query and are each resolved
 * to a container. Only air accounts with the filter enabled and an airline set are kept. The map
 * is put into the context, where GdcAccountsTargetProvider reads it, and its airline keys are
 * returned as the targets.
 */
package com.evtavan.xtrip.server.gds.ibus.cityFilter;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityFilterAirlinesTargetProvider extends BaseTargetsProvider<DictionaryReference<Airline>> {

	@SuppressWarnings("unchecked")
	@Override
	public Collection<DictionaryReference<Airline>> getTargets(MessageContext ctx) {
		SearchQuery searchQuery = new SearchQuery();
		List<GdsAccountIndex> gdsAccountIndexes = EntityStorage.get().search(GdsAccountIndex.class, searchQuery)
				.getData();
		Map<DictionaryReference<Airline>, Collection<EntityContainer<BaseAirGdsAccount>>> airlinesGdsAccountsMap = new HashMap<>();
		for (GdsAccountIndex gdsAccountIndex : gdsAccountIndexes) {
			EntityReference<BaseGdsAccount> gdsAccountRef = gdsAccountIndex.getSource();
			// The double cast through EntityContainer<?> is unchecked; the instanceof test below
			// is what keeps non-air accounts out.
			EntityContainer<BaseAirGdsAccount> gdsAccountCtr = (EntityContainer<BaseAirGdsAccount>) (EntityContainer<?>) EntityStorage.get()
					.resolve(gdsAccountRef);
			if (!(gdsAccountCtr.getEntity() instanceof BaseAirGdsAccount)) {
				continue;
			}
			BaseAirGdsAccount gdsAccount = gdsAccountCtr.getEntity();
			if (!gdsAccount.isSearchCityFilterEnabled() || gdsAccount.getSearchCityFilterAirline() == null) {
				continue;
			}
			DictionaryReference<Airline> airline = gdsAccount.getSearchCityFilterAirline();
			// Accounts sharing an airline end up in one collection under that key.
			Collection<EntityContainer<BaseAirGdsAccount>> accounts = CollectionUtil.getOrAddList(airlinesGdsAccountsMap,
					airline);
			accounts.add(gdsAccountCtr);
		}
		ctx.putObject(IBusGdsContextKeys.AIRLINE_GDS_ACCOUNTS_MAP, airlinesGdsAccountsMap);
		// keySet is a view of the map, so the returned targets and the stored map share the same
		// entries.
		return airlinesGdsAccountsMap.keySet();
	}

}
