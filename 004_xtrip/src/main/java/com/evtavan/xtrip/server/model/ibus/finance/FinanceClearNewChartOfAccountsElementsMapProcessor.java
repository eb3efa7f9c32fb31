/*
 * Empties the map of new chart of accounts elements kept in the message context. The map object
 * itself stays in the context for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class FinanceClearNewChartOfAccountsElementsMapProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = (Map<String, EntityContainer<ChartOfAccountsElement>>)
                context.getObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        // A map that is absent from the context is ignored rather than treated as an error.
        if (chartOfAccountsElementsMap != null) {
            chartOfAccountsElementsMap.clear();
        }
    }
}
