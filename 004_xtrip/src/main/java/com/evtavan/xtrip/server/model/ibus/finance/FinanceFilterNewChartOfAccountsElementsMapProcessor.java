/*
 * Narrows the new chart-of-accounts elements map in the context, in place, to the elements that
 * belong to the context's organization.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.Map;

public class FinanceFilterNewChartOfAccountsElementsMapProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        @SuppressWarnings("unchecked")
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        @SuppressWarnings("unchecked")
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        // Entries are removed through the entry-set iterator, which removes them from the map
        // itself and avoids a ConcurrentModificationException during the loop.
        for (Iterator<Map.Entry<String, EntityContainer<ChartOfAccountsElement>>> iterator = chartOfAccountsElementsMap.entrySet().iterator();
             iterator.hasNext(); ) {
            Map.Entry<String, EntityContainer<ChartOfAccountsElement>> entry = iterator.next();
            // Null entries, null containers and elements whose organization differs from the
            // reference under MiscUtil.equals are dropped, so only the matching organization's
            // elements stay under their keys.
            if (entry == null || entry.getValue() == null || !MiscUtil
                    .equals(entry.getValue().getEntity().getOrganization(), organization)) {
                iterator.remove();
            }
        }
    }

}
