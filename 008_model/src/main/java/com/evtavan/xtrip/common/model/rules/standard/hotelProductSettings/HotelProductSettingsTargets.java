/*
 * Holds the one rule target for hotel product settings rules, with an id equal to its constant
 * name. The class cannot be instantiated.
 */
package com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил настроек гостиничных продуктов
 */
public final class HotelProductSettingsTargets {

	public static final RuleTarget HOTEL_PRODUCT_SETTINGS = new RuleTarget("HOTEL_PRODUCT_SETTINGS", "Hotel product settings");

	private HotelProductSettingsTargets() {
	}
}
