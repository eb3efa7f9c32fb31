package com.evtavan.xtrip.common.model.ibecorp.sm;

/**
 * Kind of a portal site.
 */
public enum SMSiteType {
}
