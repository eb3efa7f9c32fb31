package com.evtavan.xtrip.common.railway.model.rules.standart;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Targets of the commission rules of railway products.
 */
public final class Targets {

	/**
	 * The code string is the constant's own name, as with the nomenclature targets.
	 */
	public static final RuleTarget RAILWAY_PRODUCT_COMMISSION = new RuleTarget("RAILWAY_PRODUCT_COMMISSION", "Railway product commission");

	private Targets() {
	}
}
