/*
 * Gives the inherited entity references targets provider ChartOfAccountsElementIndex as the index
 * type for ChartOfAccountsElement references; all lookup logic is inherited.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.server.ibus.standard.EntityReferencesTargetsProvider;

public class FinanceInitializationChartOfAccountsElementReferencesTargetsProvider extends EntityReferencesTargetsProvider<ChartOfAccountsElement, ChartOfAccountsElementIndex> {
    @Override
    public Class<ChartOfAccountsElementIndex> getIndexType() {
        return ChartOfAccountsElementIndex.class;
    }
}
