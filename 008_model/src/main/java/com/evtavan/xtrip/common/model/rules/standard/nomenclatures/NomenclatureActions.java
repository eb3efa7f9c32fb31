/*
 * Two nomenclature rule actions. Their third arguments match the NomenclatureActionSet setters for
 * the fee nomenclature and the product nomenclature.
 */
package com.evtavan.xtrip.common.model.rules.standard.nomenclatures;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил номенклатур
 */
public final class NomenclatureActions {

	public static final RuleAction FEE_NOMENCLATURE = new RuleAction("FEE_NOMENCLATURE", "Fee nomenclature", "setFeeNomenclature");

	public static final RuleAction PRODUCT_NOMENCLATURE = new RuleAction("PRODUCT_NOMENCLATURE", "Product nomenclature", "setProductNomenclature");

	private NomenclatureActions() {
	}
}
