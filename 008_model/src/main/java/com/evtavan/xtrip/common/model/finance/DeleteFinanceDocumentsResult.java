/*
 * Result of deleting finance documents; it adds no state of its own beyond what
 * BaseDeleteEntitiesResult holds.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;

/**
 * Delete finance documents result.
 */
public class DeleteFinanceDocumentsResult extends BaseDeleteEntitiesResult {

    private static final long serialVersionUID = 3430484019989528828L;
}
