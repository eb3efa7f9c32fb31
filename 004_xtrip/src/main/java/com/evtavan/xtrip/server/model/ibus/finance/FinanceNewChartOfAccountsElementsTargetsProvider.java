/*
 * Supplies, as pipeline targets, the chart-of-accounts element containers gathered in the
 * context's new-elements map, which FinancePutNewChartOfAccountsElementsMapProcessor creates
 * empty; only the map's values are used, and its string keys are dropped.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceNewChartOfAccountsElementsTargetsProvider extends BaseTargetsProvider<EntityContainer<ChartOfAccountsElement>> {
    @Override
    public Collection<EntityContainer<ChartOfAccountsElement>> getTargets(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap =
                context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        // Values are copied into a new list, so later changes to the list leave the map untouched;
        // an empty map yields an empty list.
        Collection<EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementContainers = new ArrayList<>();
        chartOfAccountsElementContainers.addAll(chartOfAccountsElementsMap.values());
        return chartOfAccountsElementContainers;
    }
}
