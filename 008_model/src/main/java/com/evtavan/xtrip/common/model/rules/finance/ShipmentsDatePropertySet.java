/*
 * Gives shipments date rules a product and its forms of payment. init replaces both and traces the
 * product uid.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Свойства продукта для правил даты отгрузки
 */
public class ShipmentsDatePropertySet {

	private final RuleProxy<ShipmentsDatePropertySet, ShipmentsDateActionSet> proxy;

	private BaseProduct product;

	/**
	 * The class owns this final list and refills it on each init, so a reused instance never keeps
	 * forms of payment from an earlier product.
	 */
	private final List<GeneralProductFop> fops = new ArrayList<>();

	public ShipmentsDatePropertySet(RuleProxy<ShipmentsDatePropertySet, ShipmentsDateActionSet> proxy) {
		this.proxy = proxy;
	}

	public void init(BaseProduct product, List<? extends GeneralProductFop> fops) {
		this.product = product;
		this.fops.clear();
		// fops must not be null, because ArrayList.addAll throws on a null collection.
		this.fops.addAll(fops);
		// A null product is traced as null instead of calling getUid.
		proxy.getTracer().traceLogic("shipments date product: " + (product == null ? null : product.getUid()));
	}

	public BaseProduct getProduct() {
		return product;
	}

	public List<GeneralProductFop> getFops() {
		return fops;
	}
}
