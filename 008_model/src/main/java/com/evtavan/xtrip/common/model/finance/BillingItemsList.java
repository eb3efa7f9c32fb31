package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Billing items list.
 */
public class BillingItemsList extends BaseEntity {

    private static final long serialVersionUID = 367825749539874217L;
}
