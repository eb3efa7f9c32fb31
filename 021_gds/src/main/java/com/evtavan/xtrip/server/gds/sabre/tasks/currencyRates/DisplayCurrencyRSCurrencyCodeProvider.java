/*
 * Collects the distinct currency codes of the countries in a DisplayCurrencyRS response as
 * targets, skipping countries that have no code.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DisplayCurrencyRS;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class DisplayCurrencyRSCurrencyCodeProvider extends BaseTargetsProvider<String>{
	@Override
	public Collection<String> getTargets(MessageContext ctx) throws Exception {
		DisplayCurrencyRS response = (DisplayCurrencyRS)
				ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		CurrencyRateSettings settings = (CurrencyRateSettings)
				ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY_RATE_SETTINGS);
		Set<String> result = new HashSet<>();
		for (DisplayCurrencyRS.Country country: response.getCountryList()) {
			if (country.getCurrencyCode()==null) {
				continue;
			}
			final String code = country.getCurrencyCode();
			// An empty configured set keeps every code. Otherwise only listed codes pass; with
			// {USD}, a response listing EUR and USD yields only USD.
			if (!settings.getCurrencyCodes().isEmpty() && !settings.getCurrencyCodes().contains(code)) {
				continue;
			}
			String currency = code;
			// The set drops duplicates when several countries share a currency.
			result.add(currency);
		}
		return result;
	}
}
