package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Builds a rate of the currency in the base currency, of the type, valid from the date
 * (yyyy-MM-dd), and saves it in the dictionary.
 */
public class TestCurrencyRateBuilder {

	private final CurrencyRate rate = new CurrencyRate();

	public TestCurrencyRateBuilder(String currency, String baseCurrency, double value, CurrencyRateType type, String date) throws ParseException {
		// The code joins currency, base currency, type name and date, as "USD-RUB-<type>-<date>",
		// so rates sharing all four get the same code.
		rate.setCode(String.join("-", currency, baseCurrency, type.name(), date));
		rate.setCurrency(currency);
		rate.setBaseCurrency(baseCurrency);
		rate.setRate(value);
		rate.setType(type);
		// Parsed as yyyy-MM-dd in the default time zone; a date in another form throws
		// ParseException before anything is saved.
		rate.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
	}

	public CurrencyRate create() throws Exception {
		DictionaryStorage.get().save(rate);
		return rate;
	}
}
