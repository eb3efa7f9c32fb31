/*
 * Picks out, from the context's map of new chart-of-accounts elements, those whose entity belongs
 * to the organization named in the context, and returns them as the targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *  Provides new chart of accounts elements belonging to the organization
 */
public class FinanceCreateNewChartOfAccountsElementsTargetsProvider extends BaseTargetsProvider<EntityContainer<ChartOfAccountsElement>> {
    @Override
    public Collection<EntityContainer<ChartOfAccountsElement>> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        // Only the map values are used, and organizations are compared with MiscUtil.equals.
        // Elements of other organizations are dropped, and an empty map gives an empty list.
        return chartOfAccountsElementsMap.
                values().
                stream().
                filter(item -> MiscUtil.equals(item.getEntity().getOrganization(), organization)).
                collect(Collectors.toList());
    }
}
