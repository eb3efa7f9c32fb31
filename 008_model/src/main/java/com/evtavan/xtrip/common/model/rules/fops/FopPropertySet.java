/*
 * Gives form of payment rules a product and the payment type of one of its forms of payment. init
 * stores both values and traces the type.
 */
package com.evtavan.xtrip.common.model.rules.fops;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Свойства формы оплаты продукта для правил форм оплаты
 */
public class FopPropertySet {

	private final RuleProxy<FopPropertySet, FopActionSet> proxy;

	private BaseProduct product;

	private PaymentType paymentType;

	public FopPropertySet(RuleProxy<FopPropertySet, FopActionSet> proxy) {
		this.proxy = proxy;
	}

	public void init(BaseProduct product, GeneralProductFop fop) {
		this.product = product;
		// A null fop leaves the payment type null instead of throwing.
		this.paymentType = fop == null ? null : fop.getType();
		proxy.getTracer().traceLogic("fop payment type: " + paymentType);
	}

	public BaseProduct getProduct() {
		return product;
	}

	public PaymentType getPaymentType() {
		return paymentType;
	}
}
