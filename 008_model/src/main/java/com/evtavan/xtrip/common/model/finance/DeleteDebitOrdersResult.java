/*
 * The result of deleting debit orders, adding nothing to BaseDeleteEntitiesResult.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;

/**
 * Delete debit orders result.
 */
public class DeleteDebitOrdersResult extends BaseDeleteEntitiesResult {

    private static final long serialVersionUID = 4235131462142585881L;
}
