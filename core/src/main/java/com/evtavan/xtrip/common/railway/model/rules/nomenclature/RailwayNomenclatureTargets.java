/*
 * Holds two constant rule targets for railway nomenclature rules, each a RuleTarget built from a
 * code equal to its field name and a readable label.
 */
package com.evtavan.xtrip.common.railway.model.rules.nomenclature;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Targets of the nomenclature rules of railway products.
 */
public final class RailwayNomenclatureTargets {

	public static final RuleTarget NOMENCLATURE_RAILWAY = new RuleTarget("NOMENCLATURE_RAILWAY", "Nomenclature railway");

	public static final RuleTarget NOMENCLATURE_RAILWAY_MCO_PRODUCT = new RuleTarget("NOMENCLATURE_RAILWAY_MCO_PRODUCT", "Nomenclature railway MCO");

	private RailwayNomenclatureTargets() {
	}
}
