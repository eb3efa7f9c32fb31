package com.evtavan.xtrip.common.restriction.resource;

/**
 * View of one object as a resource instance; the parent is the proxy of the object holding it.
 */
public interface RestrictionResourceProxy {

	/**
	 * getResourceId names the registered resource this instance belongs to.
	 */
	String getId();

	String getResourceId();

	RestrictionResourceProxy getParent();
}
