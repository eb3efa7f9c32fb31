/*
 * Supplies OpeningBalance as the entity type for the inherited assets targets provider; getType is
 * its only override.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.server.ibus.standard.AssetsTargetsProvider;

public class FinanceInitializationBalanceReferencesTargetsProvider extends AssetsTargetsProvider<OpeningBalance> {

    @Override
    public Class<OpeningBalance> getType() {
        return OpeningBalance.class;
    }
}
