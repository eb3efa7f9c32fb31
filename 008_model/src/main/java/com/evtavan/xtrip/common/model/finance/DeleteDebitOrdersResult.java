package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Delete debit orders result.
 */
public class DeleteDebitOrdersResult extends BaseIdentity {

    private static final long serialVersionUID = 4235131462142585881L;
}
