/*
 * Rule action for hotel product settings. Its third argument, setHotelVendorContract, matches the
 * setter of HotelProductSettingsActionSet that stores the vendor contract.
 */
package com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил настроек гостиничных продуктов
 */
public final class HotelProductSettingsActions {

	public static final RuleAction HOTEL_VENDOR_CONTRACT = new RuleAction("HOTEL_VENDOR_CONTRACT", "Hotel vendor contract", "setHotelVendorContract");

	private HotelProductSettingsActions() {
	}
}
