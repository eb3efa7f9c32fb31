package com.evtavan.xtrip.common.model.system.lrt;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Working period.
 */
public class WorkingPeriod extends BaseIdentity {

    private static final long serialVersionUID = 813036241339715879L;
}
