/*
 * Holds one country's rate configuration: the country code, the base currency code, and a set of
 * wanted currency codes.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import java.util.HashSet;
import java.util.Set;

public class CurrencyRateSettings {

	private String countryCode;
	private String baseCurrencyCode;
	/**
	 * Final and exposed live through the getter, so callers fill it in place; an empty set means
	 * no filter.
	 */
	private final Set<String> currencyCodes = new HashSet<>();

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String value) {
		this.countryCode = value;
	}

	public String getBaseCurrencyCode() {
		return baseCurrencyCode;
	}

	public void setBaseCurrencyCode(String value) {
		this.baseCurrencyCode = value;
	}

	public Set<String> getCurrencyCodes() {
		return currencyCodes;
	}
}
