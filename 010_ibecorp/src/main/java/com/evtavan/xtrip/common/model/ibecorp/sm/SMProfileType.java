package com.evtavan.xtrip.common.model.ibecorp.sm;

/**
 * Kind of a portal site profile.
 */
public enum SMProfileType {
}
