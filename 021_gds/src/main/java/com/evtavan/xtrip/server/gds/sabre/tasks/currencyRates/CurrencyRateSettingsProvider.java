/*
 * Parses the "rateSettings" context string into CurrencyRateSettings targets. Entries are split on
 * ";" and fields on ",". For example, "DE,EUR,USD,GBP" gives country DE, base EUR, and currencies
 * USD and GBP.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

public class CurrencyRateSettingsProvider extends BaseTargetsProvider<CurrencyRateSettings> {

	@Override
	public Collection<CurrencyRateSettings> getTargets(MessageContext ctx) throws Exception {
		String settings = (String)ctx.getMandatoryObject("rateSettings");
		// CurrencyRateSettings doesn't override equals, so identical entries are both kept, and
		// the order is not the input order.
		Collection<CurrencyRateSettings> result = new HashSet<>();
		for (String setting: settings.split(";")) {
			String[] parts = setting.split(",");
			CurrencyRateSettings rs = new CurrencyRateSettings();
			rs.setCountryCode(parts[0]);
			// An entry with fewer than two fields throws ArrayIndexOutOfBoundsException here.
			rs.setBaseCurrencyCode(parts[1]);
			if (parts.length>2) {
				for (int i=2; i<parts.length; i++) {
					rs.getCurrencyCodes().add(parts[i]);
				}
			}
			result.add(rs);
		}
		return result;
	}
}
