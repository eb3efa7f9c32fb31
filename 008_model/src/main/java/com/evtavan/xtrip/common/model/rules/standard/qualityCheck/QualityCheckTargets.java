/*
 * Single rule target for quality checks of a reservation, with an id equal to its constant name.
 * The class cannot be instantiated.
 */
package com.evtavan.xtrip.common.model.rules.standard.qualityCheck;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил контроля качества
 */
public final class QualityCheckTargets {

	public static final RuleTarget QUALITY_CHECK_RESERVATION = new RuleTarget("QUALITY_CHECK_RESERVATION", "Quality check reservation");

	private QualityCheckTargets() {
	}
}
