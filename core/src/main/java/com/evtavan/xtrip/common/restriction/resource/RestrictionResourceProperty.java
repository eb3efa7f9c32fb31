package com.evtavan.xtrip.common.restriction.resource;

/**
 * Property of a resource that restrictions test.
 */
public interface RestrictionResourceProperty {

	/**
	 * RestrictionsUtil expects the index class name, then a dot, then the index property name.
	 */
	String getId();

	String getResourceId();
}
