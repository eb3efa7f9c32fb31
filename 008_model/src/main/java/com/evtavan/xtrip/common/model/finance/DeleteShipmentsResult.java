package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Delete shipments result.
 */
public class DeleteShipmentsResult extends BaseIdentity {

    private static final long serialVersionUID = 2618376182241126613L;
}
