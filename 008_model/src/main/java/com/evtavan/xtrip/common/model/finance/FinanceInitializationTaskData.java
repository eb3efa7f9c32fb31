package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Finance initialization task data.
 */
public class FinanceInitializationTaskData extends BaseIdentity {

    private static final long serialVersionUID = 2485531902646834906L;
}
