package com.evtavan.xtrip.common.model.ibecorp.correspondence;

/**
 * Subject an issue is about.
 */
public enum IssueSubject {
}
