package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance documents create task result.
 */
public class FinanceDocumentsCreateTaskResult extends BaseEntity {

    private static final long serialVersionUID = -4223487493953033798L;
}
