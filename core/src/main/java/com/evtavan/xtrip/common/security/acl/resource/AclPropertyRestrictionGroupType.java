package com.evtavan.xtrip.common.security.acl.resource;

/**
 * Kind of a property restriction group, as {@link com.evtavan.xtrip.common.restriction.RestrictionGroupType}.
 */
public enum AclPropertyRestrictionGroupType {
	/**
	 * SIMPLE holds one restriction; AND, OR and NOT combine nested groups.
	 */
	SIMPLE, AND, OR, NOT
}
