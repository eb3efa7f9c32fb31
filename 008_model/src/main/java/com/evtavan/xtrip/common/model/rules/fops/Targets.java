/*
 * Declares the single form of payment rule target.
 */
package com.evtavan.xtrip.common.model.rules.fops;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил форм оплаты
 */
public final class Targets {

	public static final RuleTarget FOPS = new RuleTarget("FOPS", "Fops");

	private Targets() {
	}
}
