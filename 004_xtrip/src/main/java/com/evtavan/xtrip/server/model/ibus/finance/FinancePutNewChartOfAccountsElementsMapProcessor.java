/*
 * Puts a new, empty HashMap from string keys to chart-of-accounts element containers into the
 * context; it must run before FinanceNewChartOfAccountsElementsTargetsProvider reads that key, and
 * each run starts from an empty map.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;

public class FinancePutNewChartOfAccountsElementsMapProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP, new HashMap<String, EntityContainer<ChartOfAccountsElement>>());
    }

}
