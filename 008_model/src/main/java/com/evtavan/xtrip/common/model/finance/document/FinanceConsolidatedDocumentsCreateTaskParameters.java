package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Parameters of the task creating consolidated finance documents.
 */
public class FinanceConsolidatedDocumentsCreateTaskParameters extends BaseIdentity {

    private static final long serialVersionUID = 4352346746500256242L;
}
