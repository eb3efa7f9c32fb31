/*
 * Collects the chart-of-accounts elements that belong to one organization under one settings
 * container, as targets for the next step. It searches the element index for entries matching both
 * the organization reference and the settings reference. It then resolves each entry's source into
 * a container and returns the containers in index order. Unresolvable and repeated elements are
 * dropped. Both the organization reference and the settings container must be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FinanceUpdateBalancesChartOfAccountsElementContainersTargetsProvider extends BaseTargetsProvider<EntityContainer<ChartOfAccountsElement>> {

    @Override
    public Collection<EntityContainer<ChartOfAccountsElement>> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getMandatoryObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        List<EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementContainers = new ArrayList<>();
        SearchQuery query;
        query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        // The index stores settings as a reference, so the container is converted with toReference
        // before being compared.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.settings.name(), chartOfAccountsSettingsContainer.toReference()));
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            EntityContainer<ChartOfAccountsElement> chartOfAccountsElementReference = EntityStorage.get().resolve(chartOfAccountsElementIndex.getSource());
            // A null resolve result is skipped without error. The list contains check means
            // several index rows pointing at one element yield a single target, at the cost of a
            // linear scan per row.
            if (chartOfAccountsElementReference != null && !chartOfAccountsElementContainers.contains(chartOfAccountsElementReference)) {
                chartOfAccountsElementContainers.add(chartOfAccountsElementReference);
            }
        }
        // When no index entries match, an empty list is returned and there is nothing to iterate
        // over.
        return chartOfAccountsElementContainers;
    }
}
