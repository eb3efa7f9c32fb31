package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Delete finance documents result.
 */
public class DeleteFinanceDocumentsResult extends BaseEntity {

    private static final long serialVersionUID = 3430484019989528828L;
}
