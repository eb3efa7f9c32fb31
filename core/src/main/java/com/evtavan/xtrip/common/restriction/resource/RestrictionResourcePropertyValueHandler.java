package com.evtavan.xtrip.common.restriction.resource;

import com.evtavan.xtrip.common.search.SearchCriterion;

/**
 * Applies a condition with a given value to a property: checks a proxy or builds a criterion.
 */
public interface RestrictionResourcePropertyValueHandler {

	String getId();

	boolean match(RestrictionResourceProperty property, RestrictionResourceProxy proxy,
			RestrictionResourcePropertyCondition condition, Object value, String userId) throws Exception;

	/**
	 * RestrictionsUtil passes the DynamicValue itself as value, the full property id, and a null
	 * userId.
	 */
	SearchCriterion getQuery(RestrictionResourceProperty property, RestrictionResourcePropertyCondition condition,
			Object value, String userId) throws Exception;
}
