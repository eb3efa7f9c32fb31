package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Resources standing for groups of resources; all resources lie under GROUP_ALL.
 */
public enum StandardAclGroupResources implements AclResource {
	/**
	 * Identified by the id "all" wherever getId is used, not by the constant name.
	 */
	GROUP_ALL("all");

	private final String id;

	StandardAclGroupResources(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
