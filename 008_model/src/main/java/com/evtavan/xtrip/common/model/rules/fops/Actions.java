/*
 * Declares the form of payment rule actions. Each setter name matches a method of FopActionSet,
 * and three of the five override the category value with a fixed string.
 */
package com.evtavan.xtrip.common.model.rules.fops;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

/**
 * Действия правил форм оплаты
 */
public final class Actions {

	public static final RuleAction FOP_AGENT_NOT_FILL = new RuleAction("FOP_AGENT_NOT_FILL", "Fop agent not fill", "setFopAgentNotFill") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// This is a fixed string, so all agent rules share one category value whatever value
			// they carry.
			return "rule_category_agent";
		}
	};

	public static final RuleAction FOP_DATE_NOT_FILL = new RuleAction("FOP_DATE_NOT_FILL", "Fop date not fill", "setFopDateNotFill") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// This is fixed in the same way for the date rules.
			return "rule_category_date";
		}
	};

	/**
	 * There is no override here, unlike the agent, date and payment type actions.
	 */
	public static final RuleAction FOP_PAYMENT_TRANSACTION_CREATE = new RuleAction("FOP_PAYMENT_TRANSACTION_CREATE", "Fop payment transaction create", "setFopPaymentTransactionCreate");

	public static final RuleAction FOP_TRANSACTION_PAYMENT_TYPE_REPLACE = new RuleAction("FOP_TRANSACTION_PAYMENT_TYPE_REPLACE", "Fop transaction payment type replace", "setFopTransactionPaymentTypeReplace");

	public static final RuleAction FOP_PAYMENT_TYPE_REPLACE = new RuleAction("FOP_PAYMENT_TYPE_REPLACE", "Fop payment type replace", "setFopPaymentTypeReplace") {
		@Override
		public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
			// All payment type replacement rules share this one category value.
			return "rule_category_payment_type";
		}
	};

	private Actions() {
	}
}
