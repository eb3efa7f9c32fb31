package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Transactions comparison result.
 */
public class TransactionsComparisonResult extends BaseIdentity {

    private static final long serialVersionUID = 4164049144317607630L;
}
