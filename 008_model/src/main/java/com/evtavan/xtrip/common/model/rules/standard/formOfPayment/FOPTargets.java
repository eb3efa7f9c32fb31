/*
 * Holds the single rule target for form-of-payment checks of a reservation. The class cannot be
 * instantiated.
 */
package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил проверки форм оплаты
 */
public final class FOPTargets {

	public static final RuleTarget FOP_CHECK_RESERVATION = new RuleTarget("FOP_CHECK_RESERVATION", "Fop check reservation");

	private FOPTargets() {
	}
}
