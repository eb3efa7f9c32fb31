package com.evtavan.xtrip.common.model.ibecorp.correspondence;

/**
 * State of an issue.
 */
public enum IssueStatus {
}
