/*
 * Turns the chart of accounts element index entries of one organization into references to the
 * elements themselves. The organization comes from the mandatory context key, and the search
 * filters on the index's organization property. Each index's source reference goes into an
 * insertion-ordered set, so the result keeps search order with duplicates dropped.
 */
package com.evtavan.xtrip.server.model.ibus.finance.clear;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceClearChartOfAccountsElementReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<ChartOfAccountsElement>> {

    @Override
    public Collection<EntityReference<ChartOfAccountsElement>> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);

        Set<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new LinkedHashSet<>();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        // Only uid is asked for as a preferred property, because nothing but the source reference
        // is read from each index.
        query.getPreferredProperties().add("uid");

        List<ChartOfAccountsElementIndex> indexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex index : indexes) {
            EntityReference<ChartOfAccountsElement> chartOfAccountsElement = index.getSource();
            // Several index entries can point to the same element. The set keeps the first
            // occurrence, so each element is returned once.
            if (!chartOfAccountsElements.contains(chartOfAccountsElement)) {
                chartOfAccountsElements.add(chartOfAccountsElement);
            }
        }

        return chartOfAccountsElements;
    }
}
