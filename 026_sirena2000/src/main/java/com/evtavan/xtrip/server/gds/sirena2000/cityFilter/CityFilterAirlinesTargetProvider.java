/*
 * Builds the list of Sirena GDS account containers that a city-filter step runs against, with at
 * most one account per airline. It first takes real Sirena accounts whose city filter is enabled
 * and names an airline. It then adds one item for each active MTD fare setting on a Sirena account
 * whose airline is not yet covered: a deep clone of that account with the filter switched on for
 * that airline. A single airline set is shared by both passes, and real accounts are scanned
 * first, so a real account wins over a clone for the same airline.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityFilterAirlinesTargetProvider extends BaseTargetsProvider<EntityContainer<BaseGdsAccount>> {

    @Override
    public Collection<EntityContainer<BaseGdsAccount>> getTargets(MessageContext ctx) throws Exception {
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(GdsAccountIndex.Property.gds.name(), GdsName.SIRENA));
        // Loads index records for every account whose gds property equals SIRENA; each account
        // entity is then resolved one by one in the loop.
        List<GdsAccountIndex> sirenaAccountIndexes = EntityStorage.get().search(GdsAccountIndex.class, searchQuery).getData();
        List<EntityContainer<BaseGdsAccount>> containers = new ArrayList<>();
        Set<DictionaryReference<Airline>> airlines = new HashSet<>();
        for (GdsAccountIndex sirenaGdsAccountIndex : sirenaAccountIndexes) {
            EntityReference<BaseGdsAccount> sirenaGdsAccountRef = sirenaGdsAccountIndex.getSource();
            EntityContainer<BaseGdsAccount> sirenaGdsAccountCtr = EntityStorage.get().resolve(sirenaGdsAccountRef);
            SirenaGdsAccount sirenaGdsAccount = (SirenaGdsAccount) sirenaGdsAccountCtr.getEntity();
            // The null check runs before airlines.add, so null never enters the set. Because add
            // returns false for an airline already seen, a second account filtering on the same
            // airline is skipped.
            if (sirenaGdsAccount.isSearchCityFilterEnabled()
                    && sirenaGdsAccount.getSearchCityFilterAirline() != null
                    && airlines.add(sirenaGdsAccount.getSearchCityFilterAirline())) {
                containers.add(sirenaGdsAccountCtr);
            }
        }
        // A fresh query is built here. The airline and gdsAccount properties listed as preferred
        // are the two fields read from each index record below.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(BaseMtdFareSettingsIndex.Property.active.name(), Boolean.TRUE));
        searchQuery.getPreferredProperties().add(BaseMtdFareSettingsIndex.Property.airline.name());
        searchQuery.getPreferredProperties().add(BaseMtdFareSettingsIndex.Property.gdsAccount.name());
        for (BaseMtdFareSettingsIndex idx : EntityStorage.get().search(BaseMtdFareSettingsIndex.class, searchQuery).getData()) {
            EntityContainer<? extends BaseAirGdsAccount> gdsAccountCtr = EntityStorage.get().resolve(idx.getGdsAccount());
            // Fare settings tied to accounts of any other GDS are ignored.
            if (gdsAccountCtr.getEntity().getGds() != GdsName.SIRENA) continue;
            // Skips airlines already covered by a real account or an earlier clone. For example,
            // if a real account filters on airline X, an active fare setting for X adds nothing.
            if (!airlines.add(idx.getAirline())) continue;
            String realUid = gdsAccountCtr.getUid();
            // The deep clone lets the filter flags change without touching the resolved account.
            // The real uid is kept in the version notes, and the data source is set to
            // "fakeClone", so the copy can be told apart from a stored account.
            gdsAccountCtr = (EntityContainer<? extends BaseAirGdsAccount>)XCloneHelper.clone(gdsAccountCtr, true);
            gdsAccountCtr.getVersionInfo().setVersionNotes(realUid);
            gdsAccountCtr.getVersionInfo().setDataSource("fakeClone");
            gdsAccountCtr.getEntity().setSearchCityFilterEnabled(true);
            gdsAccountCtr.getEntity().setSearchCityFilterAirline(idx.getAirline());
            // The raw cast is needed because the list is typed EntityContainer<BaseGdsAccount>,
            // while the clone has a wildcard type.
            containers.add((EntityContainer)gdsAccountCtr);
        }
        return containers;
    }
}
