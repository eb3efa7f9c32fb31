package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Contract bug report.
 */
public class ContractBugReport extends BaseIdentity {

    private static final long serialVersionUID = -1107576554720581231L;
}
