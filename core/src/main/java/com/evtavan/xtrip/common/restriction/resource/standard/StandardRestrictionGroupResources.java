package com.evtavan.xtrip.common.restriction.resource.standard;

import com.evtavan.xtrip.common.restriction.resource.RestrictionResource;
import com.evtavan.xtrip.common.security.acl.resource.AclResource;

/**
 * Resources standing for groups of functions rather than entities, such as administration.
 */
public enum StandardRestrictionGroupResources implements RestrictionResource, AclResource {
	/**
	 * Each id serves as both a restriction resource id and an ACL resource id.
	 */
	GROUP_ADMINISTRATION("administration"),
	GROUP_USER_ACCOUNTS("userAccounts");

	private final String id;

	StandardRestrictionGroupResources(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
