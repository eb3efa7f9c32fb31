package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Billing item data.
 */
public class BillingItemData extends BaseIdentity {

    private static final long serialVersionUID = 559247570519184154L;
}
