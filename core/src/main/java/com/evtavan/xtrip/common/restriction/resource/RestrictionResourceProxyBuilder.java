package com.evtavan.xtrip.common.restriction.resource;

import java.util.Collection;

/**
 * Builds the proxies of one resource found in an object.
 */
public interface RestrictionResourceProxyBuilder {

	String getId();

	/**
	 * Several proxies can come back, one per resource instance found in the object.
	 */
	Collection<RestrictionResourceProxy> build(Object object, String containerUid, RestrictionResourceProxy parent,
			RestrictionResourcesRegistry registry) throws Exception;
}
