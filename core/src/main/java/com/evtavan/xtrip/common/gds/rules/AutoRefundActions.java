package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Действия правил автоматического возврата
 */
public final class AutoRefundActions {

	/**
	 * Штраф возврата (ссылка на свойства штрафа); штрафы всех подошедших правил складываются
	 */
	public static final RuleAction PENALTY = new RuleAction("PENALTY", "Penalty", "addPenalty") {
		// The value itself serves as the category value.
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			return value;
		}
	};

	private AutoRefundActions() {
	}
}
