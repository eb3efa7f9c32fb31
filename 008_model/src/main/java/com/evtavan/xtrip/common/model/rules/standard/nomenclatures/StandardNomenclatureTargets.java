/*
 * Fixed rule targets for nomenclature rules, one per product kind and thirteen in all. Each has an
 * id equal to its constant name and a readable display name. Targets for universal products are
 * not listed here; UniversalProductNomenclatureRulesEnvironment registers them at run time, with
 * ids built from each description's uid.
 */
package com.evtavan.xtrip.common.model.rules.standard.nomenclatures;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил номенклатур
 */
public final class StandardNomenclatureTargets {

	/**
	 * Ids here are upper-case constant names, so they cannot coincide with the lower-case
	 * nomenclature-universal-product- ids registered at run time.
	 */
	public static final RuleTarget NOMENCLATURE_ADDITIONAL_SERVICE = new RuleTarget("NOMENCLATURE_ADDITIONAL_SERVICE", "Nomenclature additional service");

	public static final RuleTarget NOMENCLATURE_AEROEXPRESS = new RuleTarget("NOMENCLATURE_AEROEXPRESS", "Nomenclature aeroexpress");

	public static final RuleTarget NOMENCLATURE_AGENCY_MEMO = new RuleTarget("NOMENCLATURE_AGENCY_MEMO", "Nomenclature agency memo");

	public static final RuleTarget NOMENCLATURE_AIR = new RuleTarget("NOMENCLATURE_AIR", "Nomenclature air");

	public static final RuleTarget NOMENCLATURE_CAR_RENTAL = new RuleTarget("NOMENCLATURE_CAR_RENTAL", "Nomenclature car rental");

	public static final RuleTarget NOMENCLATURE_DELIVERY = new RuleTarget("NOMENCLATURE_DELIVERY", "Nomenclature delivery");

	public static final RuleTarget NOMENCLATURE_HOTEL = new RuleTarget("NOMENCLATURE_HOTEL", "Nomenclature hotel");

	public static final RuleTarget NOMENCLATURE_INSURANCE_ACCIDENT = new RuleTarget("NOMENCLATURE_INSURANCE_ACCIDENT", "Nomenclature insurance accident");

	public static final RuleTarget NOMENCLATURE_INSURANCE_TOURISTIC = new RuleTarget("NOMENCLATURE_INSURANCE_TOURISTIC", "Nomenclature insurance touristic");

	public static final RuleTarget NOMENCLATURE_PRODUCT_VOIDING = new RuleTarget("NOMENCLATURE_PRODUCT_VOIDING", "Nomenclature product voiding");

	public static final RuleTarget NOMENCLATURE_TAXI = new RuleTarget("NOMENCLATURE_TAXI", "Nomenclature taxi");

	public static final RuleTarget NOMENCLATURE_TRANSFER = new RuleTarget("NOMENCLATURE_TRANSFER", "Nomenclature transfer");

	public static final RuleTarget NOMENCLATURE_VISA = new RuleTarget("NOMENCLATURE_VISA", "Nomenclature visa");

	/**
	 * Private constructor: the class only carries constants.
	 */
	private StandardNomenclatureTargets() {
	}
}
