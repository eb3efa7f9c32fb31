/*
 * Single property id, type, under which ModelAclResourceProxy stores organization and person
 * types.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

/**
 * Organization properties ACL rules restrict.
 */
public enum ModelAclOrganizationResourceProperties {
	TYPE("type");

	private final String id;

	ModelAclOrganizationResourceProperties(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
