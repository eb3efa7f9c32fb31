package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance documents create task parameters.
 */
public class FinanceDocumentsCreateTaskParameters extends BaseEntity {

    private static final long serialVersionUID = -1864480044405558725L;
}
