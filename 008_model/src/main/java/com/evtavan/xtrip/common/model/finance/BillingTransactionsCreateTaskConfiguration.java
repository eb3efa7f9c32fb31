package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Billing transactions create task configuration.
 */
public class BillingTransactionsCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -2357138851393229899L;
}
