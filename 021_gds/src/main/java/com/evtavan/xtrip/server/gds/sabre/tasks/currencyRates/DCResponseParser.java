/*
 * Parses the text response to the DC command and compares its rate with today's stored IATA
 * regular rate for the base and target currency. A missing or different stored rate leads to a new
 * CurrencyRate dated now, which is saved through DictionaryStorage. That rate is then appended to
 * the UPDATED_CURRENCY_RATES list, which UpdatedCurrencyRatesParameterProcessor must have put in
 * the context first. An unchanged rate adds nothing.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreErrorsTranslatorHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DCResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String response = (String)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		List<CurrencyRate> updatedCurrencyRates = (List<CurrencyRate>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.UPDATED_CURRENCY_RATES);


		Matcher rateLineMatcher = RATE_LINE_PATTERN.matcher(response);
		if (!rateLineMatcher.find()) {
			// The raw response goes to parseError first. If that returns, a developer exception
			// carrying the whole response follows.
			SabreErrorsTranslatorHelper.parseError(response, ctx);
			throw Xeption.forDeveloper("RATE_LINE_PATTERN not matched: "+response);
		}

		CurrencyRateSettings settings = (CurrencyRateSettings)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY_RATE_SETTINGS);
		// Built per call because the base currency varies. Only the matched rate line is searched,
		// so with base EUR, text such as "1.1634 EUR" yields "1.1634".
		Pattern ratePattern = Pattern.compile("([0-9\\.]+)[ ]*"+settings.getBaseCurrencyCode());
		Matcher rateMatcher = ratePattern.matcher(rateLineMatcher.group());
		if (!rateMatcher.find()) {
			throw Xeption.forDeveloper("rate pattern not matched");
		}
		// A capture made only of dots, such as ".", makes this constructor throw
		// NumberFormatException.
		BigDecimal rateValue = new BigDecimal(rateMatcher.group(1));

		String currency = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY);

		CurrencyRate rate = BookingHelper.findCurrencyRate(
				settings.getBaseCurrencyCode(), currency, new Date(), CurrencyRateType.IATA, TariffType.REGULAR, null, null);
		// The comparison is exact on doubles, so 1.16340 equals a stored 1.1634 and nothing is
		// saved.
		if (rate==null || Double.compare(rate.getRate(), rateValue.doubleValue())!=0) {
			rate = new CurrencyRate();
			rate.setBaseCurrency(settings.getBaseCurrencyCode());
			rate.setCurrency(currency);
			rate.setDate(new Date());
			rate.setRate(rateValue.doubleValue());
			rate.setType(CurrencyRateType.IATA);
			rate.setTariffType(TariffType.REGULAR);
			rate.setDataSource("SabreTask-currencyRates");
			DictionaryStorage.get().save(rate);
			updatedCurrencyRates.add(rate);
		}
	}

	/**
	 * Without DOTALL, ".*" stops at the line end, so the match covers one line.
	 */
	private static final Pattern RATE_LINE_PATTERN = Pattern.compile("RATE BSR.*");
}
