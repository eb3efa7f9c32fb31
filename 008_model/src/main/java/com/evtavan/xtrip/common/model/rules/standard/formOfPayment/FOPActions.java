/*
 * Declares the three form of payment check actions; each third argument names a FOPActionResult
 * setter. Renaming setRestricted, setWarning or setMessage therefore needs the matching string
 * here changed too.
 */
package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил проверки форм оплаты (FOPActionResult)
 */
public final class FOPActions {

	public static final RuleAction FOP_CHECK_RESTRICTED = new RuleAction("FOP_CHECK_RESTRICTED", "Fop check restricted", "setRestricted");

	public static final RuleAction FOP_CHECK_WARNING = new RuleAction("FOP_CHECK_WARNING", "Fop check warning", "setWarning");

	public static final RuleAction FOP_CHECK_MESSAGE = new RuleAction("FOP_CHECK_MESSAGE", "Fop check message", "setMessage");

	private FOPActions() {
	}
}
