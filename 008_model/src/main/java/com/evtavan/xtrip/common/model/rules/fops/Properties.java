/*
 * Declares the payment type property, which names FopPropertySet.getPaymentType.
 */
package com.evtavan.xtrip.common.model.rules.fops;

import com.evtavan.xtrip.common.rules.elements.RuleProperty;

/**
 * Свойства форм оплаты
 */
public final class Properties {

	public static final RuleProperty PAYMENT_TYPE = new RuleProperty("FOP_PAYMENT_TYPE", "Payment type", "getPaymentType");

	private Properties() {
	}
}
