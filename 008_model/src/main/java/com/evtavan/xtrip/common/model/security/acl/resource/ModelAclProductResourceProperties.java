/*
 * String ids of the nine properties that ModelAclResourceProxy puts on each product proxy, listed
 * in the order it writes them.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

/**
 * Product properties ACL rules restrict.
 */
public enum ModelAclProductResourceProperties {
	TYPE("type"),
	STATUS("status"),
	BLANK_OWNER("blankOwner"),
	SUPPLIER("supplier"),
	ISSUE_DATE("issueDate"),
	AGENCY("agency"),
	SUBAGENCY("subagency"),
	SALES_POINT("salesPoint"),
	AGENT("agent");

	private final String id;

	ModelAclProductResourceProperties(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
