package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance balances divergence task configuration.
 */
public class FinanceBalancesDivergenceTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 685450943249809139L;
}
