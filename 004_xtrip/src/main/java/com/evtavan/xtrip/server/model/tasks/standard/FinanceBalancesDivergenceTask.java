package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.finance.FinanceBalancesDivergenceTaskConfiguration;

/**
 * collect finance balances divergence report
 *
 */
public class FinanceBalancesDivergenceTask extends MetadataBasedLongRunningTask<FinanceBalancesDivergenceTaskConfiguration> {
}
