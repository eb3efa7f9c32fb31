package com.evtavan.xtrip.common.model.support;

/**
 * Bug report type values.
 */
public enum BugReportType {
    /**
     * This is the only value; BasicBugReportIndex.type holds it or null.
     */
    CONTRACT
}
