package com.evtavan.xtrip.common.restriction.resource;

/**
 * Comparison applied to a property, such as equals or includes.
 */
public interface RestrictionResourcePropertyCondition {

	/**
	 * RestrictionsUtil drops restrictions whose id matches no standard condition.
	 */
	String getId();
}
