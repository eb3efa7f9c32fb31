package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Parameters of the task creating correction finance documents.
 */
public class FinanceDocumentsCorrectionCreateTaskParameters extends BaseIdentity {

    private static final long serialVersionUID = 3742468765868943233L;
}
