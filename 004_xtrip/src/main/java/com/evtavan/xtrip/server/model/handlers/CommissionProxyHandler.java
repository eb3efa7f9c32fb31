/*
 * Builds rule proxies for products of one class. Unless overridden, the two-argument createProxy
 * ignores the given property set and delegates to the one-argument form.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

public interface CommissionProxyHandler<T extends BaseProduct,P,A> {

	Class<T> getProductClass();
	
	RuleProxy<P, A> createProxy(T item) throws Exception;
	default RuleProxy<P, A> createProxy(T item, P propertySet) throws Exception {
		return createProxy(item);
	}
	
	void clearActionSet(RuleProxy<P, A> proxy, T product);
}
