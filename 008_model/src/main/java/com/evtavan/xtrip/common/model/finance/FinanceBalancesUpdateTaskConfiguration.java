package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance balances update task configuration.
 */
public class FinanceBalancesUpdateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1401571848667433129L;
}
