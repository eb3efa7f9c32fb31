package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Finance update balances task data.
 */
public class FinanceUpdateBalancesTaskData extends BaseIdentity {

    private static final long serialVersionUID = 1495376402584163865L;
}
