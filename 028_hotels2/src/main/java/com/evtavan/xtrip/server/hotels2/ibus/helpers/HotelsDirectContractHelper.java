/*
 * Finds the suppliers that have a default vendor contract of the new model with the agency as
 * customer, for the INTERNAL hotel provider and with no transfer provider.
 * getDirectContractSuppliers runs one contract index search and reduces the results to a set of
 * supplier references, so several contracts from one supplier appear once. buildBasicCriterions is
 * public so other queries can start from the same filters.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class HotelsDirectContractHelper {

    public static Set<EntityReference<Organization>> getDirectContractSuppliers(SalesContext salesContext) {
        SearchQuery query = new SearchQuery();
        buildBasicCriterions(query, salesContext);
        List<ContractIndex> contractIndexes = EntityStorage.get().search(ContractIndex.class, query).getData();
        return contractIndexes.stream().map(ContractIndex::getSupplier).collect(Collectors.toSet());
    }

    /**
     * Appends six equality filters to the query's existing criteria without clearing them, so
     * calling it twice duplicates the filters. The customer filter uses the agency from the sales
     * context.
     */
    public static void buildBasicCriterions(SearchQuery query, SalesContext salesContext) {
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.newModel.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.defaultContract.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), ContractType.VENDOR));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.provider.name(), HotelProvider.INTERNAL));
        // Matches only contracts whose transfer provider is empty.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.transferProvider.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), salesContext.getAgency()));
    }
}
