package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;

/**
 * update finance balances in all finance logic object accounts
 * 
 *
 */
public class FinanceBalancesUpdateTask extends MetadataBasedLongRunningTask<FinanceBalancesUpdateTaskConfiguration> {
}
