/*
 * A BaseBugReport subtype that adds no fields or behaviour of its own.
 */
package com.evtavan.xtrip.common.model.support;

/**
 * Contract bug report.
 */
public class ContractBugReport extends BaseBugReport {

    private static final long serialVersionUID = -1107576554720581231L;
}
