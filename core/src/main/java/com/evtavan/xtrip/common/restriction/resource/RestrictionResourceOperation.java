package com.evtavan.xtrip.common.restriction.resource;

/**
 * Operation on a resource that access is granted or denied for.
 */
public interface RestrictionResourceOperation {

	/**
	 * The standard ids equal the ACL operation ids, and the registry keys operations by them.
	 */
	String getId();

	String getName();
}
