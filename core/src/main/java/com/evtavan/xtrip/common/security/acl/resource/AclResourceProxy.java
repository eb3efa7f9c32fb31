package com.evtavan.xtrip.common.security.acl.resource;

import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;

import java.util.Map;

/**
 * View of one object as an instance of an ACL resource: the values of the resource properties
 * that property restrictions of rules test; the parent is the proxy of the object holding it.
 */
public interface AclResourceProxy extends RestrictionResourceProxy {

	/**
	 * Narrowed from the restriction proxy, so walking up the parents stays within ACL proxies.
	 */
	@Override
	AclResourceProxy getParent();

	Map<String, Object> getProperties();
}
