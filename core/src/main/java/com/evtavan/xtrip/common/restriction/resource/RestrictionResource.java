package com.evtavan.xtrip.common.restriction.resource;

/**
 * Something restrictions are checked against, such as an entity type.
 */
public interface RestrictionResource {

	/**
	 * The registry stores the resource and its parent and child links under this key.
	 */
	String getId();
}
