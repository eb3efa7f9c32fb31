package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance documents create task configuration.
 */
public class FinanceDocumentsCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -2119230389694546835L;
}
