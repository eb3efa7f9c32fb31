/*
 * Single entry point for splitting products into virtual products and merging them back; every
 * call goes to S720130401VirtualizationHelper, and non-applicable tickets are added to the result
 * unchanged.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

import java.util.List;

final class S7VirtualizationHelper {

	static void virtualize(Product ticket, List<Product> result)
			throws Exception {
			if (S720130401VirtualizationHelper.isApplicable(ticket)) {
				S720130401VirtualizationHelper.virtualize(ticket, result);
			} else {
				result.add(ticket);
			}
	}
	
	
	static void updateProxy(
			RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy)
			throws Exception {
		S720130401VirtualizationHelper.updateProxy(proxy);
	}

	/**
	 * Merging runs only if at least one product in the list passes isApplicable; otherwise the
	 * list is left exactly as it is.
	 */
	static void deVirtualize(List<Product> products) throws Exception {
		{
			boolean virtualized=false;
			for(Product item:products){
				if (S720130401VirtualizationHelper.isApplicable(item)) {
					virtualized=true;
				}
			}
			if (virtualized){
				S720130401VirtualizationHelper.deVirtualize(products);
			}
		}

	}

	private S7VirtualizationHelper() {
		super();
	}
}
