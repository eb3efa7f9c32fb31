package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Finance document data.
 */
public class FinanceDocumentData extends BaseIdentity {

    private static final long serialVersionUID = -922611580641715313L;
}
