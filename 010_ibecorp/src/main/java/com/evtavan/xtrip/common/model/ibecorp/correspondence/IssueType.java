package com.evtavan.xtrip.common.model.ibecorp.correspondence;

/**
 * Kind of an issue.
 */
public enum IssueType {
}
