package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Outcome an ACL action gives for an operation.
 */
public enum AclResourceOperationPermission {
	/**
	 * Each AclAction holds one of these for its operation id.
	 */
	GRANT, DENY
}
