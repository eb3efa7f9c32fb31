/*
 * Defines four hotel rule properties, each pairing an identifier, a display label and the getter
 * that yields its value. MidofficeRulesEnvironment finds them by reflection as public static
 * RuleProperty fields and registers them.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleProperty;

/**
 * Свойства гостиничных объектов правил
 */
public final class HotelProperties {

	public static final RuleProperty CHECK_IN_DATE = new RuleProperty("CHECK_IN_DATE", "Check in date", "getCheckInDate");

	public static final RuleProperty HOTEL_GDS_ACCOUNT = new RuleProperty("HOTEL_GDS_ACCOUNT", "Hotel gds account", "getHotelGdsAccount");

	public static final RuleProperty HOTEL_PROVIDER = new RuleProperty("HOTEL_PROVIDER", "Hotel provider", "getHotelProvider");

	public static final RuleProperty HOTEL_SUBPROVIDER = new RuleProperty("HOTEL_SUBPROVIDER", "Hotel subprovider", "getHotelSubprovider");

	private HotelProperties() {
	}
}
