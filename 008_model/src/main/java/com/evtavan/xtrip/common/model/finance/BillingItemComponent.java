package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Billing item component.
 */
public class BillingItemComponent extends BaseIdentity {

    private static final long serialVersionUID = -3866774125885668402L;
}
