package com.evtavan.xtrip.common.restriction;

/**
 * Kind of a restriction group: SIMPLE holds one {@link RestrictionValue}; AND, OR and NOT hold a
 * list of nested groups (NOT holds when none of them does).
 */
public enum RestrictionGroupType {
	/**
	 * NOT over several groups holds when none of them does, i.e. the negation of their OR.
	 */
	SIMPLE, AND, OR, NOT
}
