package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Resource access is controlled on.
 */
public interface AclResource {

	/**
	 * The key under which AclResourcesEnvironment registers the resource; a later resource with
	 * the same id replaces an earlier one.
	 */
	String getId();
}
