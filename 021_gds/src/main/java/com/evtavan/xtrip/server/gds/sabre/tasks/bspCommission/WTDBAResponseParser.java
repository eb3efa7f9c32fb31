/*
 * Reads a percentage given after "COMM PCT:" in a raw Sabre command response, stores it as the
 * product's BSP commission rate, and recomputes the BSP commission amount from the product's
 * equivalent fare. The amount is rounded HALF_UP to the IATA decimal places that the dictionary
 * cache holds for the GDS currency. On success the context gets "modified" set to TRUE. If the
 * text is absent, an error is logged and an exception is thrown before the product is touched.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.bspCommission;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WTDBAResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String response = (String)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		Product product = (Product)ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
		// Used only in log messages, as the carrier number followed by the system number.
		String productNumber = product.getCarrierNumber().concat(product.getSystemNumber());
		Matcher mCommPct = P_COMM_PCT.matcher(response);
		if (mCommPct.find()) {
			Double oldRate = product.getBspCommissionRate();
			// Captured before the overwrite so the log can show the old and new values.
			BigDecimal oldValue = product.getBspCommissionValue().getValue();
			// The "value" group takes digits with an optional fraction, so "COMM PCT:7.5" gives
			// 7.5; a sign or a decimal comma doesn't match.
			double bspCommissionRate = Double.parseDouble(mCommPct.group("value"));
			product.setBspCommissionRate(bspCommissionRate);
			BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(product);
			BigDecimal bspCommissionValue;
			if (equivalentFare!=null){
				int scale = getDecimalPlaces(product.getGdsCurrency(), 2);
				// Example: a fare of 1000.00 at rate 7.5 with scale 2 gives 7500.000 / 100 =
				// 75.00. At scale 0, 1234 gives 92.55, which rounds to 93.
				bspCommissionValue = equivalentFare.multiply(BigDecimal.valueOf(bspCommissionRate))
						.divide(BigDecimal.valueOf(100), scale,RoundingMode.HALF_UP);
			}else {
				// The rate is still stored even when no equivalent fare exists; only the amount
				// falls to zero.
				bspCommissionValue = BigDecimal.ZERO;
			}
			product.setBspCommissionValue(MoneyHelper.buildMoney(bspCommissionValue, product.getGdsCurrency()));
			ctx.putObject("modified", Boolean.TRUE);
			log.info("changed bsp commission rate (step 1) for product {} from {} to {}", productNumber, oldRate, bspCommissionRate);
			log.info("changed bsp commission value (step 1) for product {} from {} to {}", productNumber, oldValue, bspCommissionValue);
		} else {
			log.error("COMM PCT not found for product {}", productNumber);
			throw Xeption.forDeveloper("COMM PCT not found");
		}
	}

	private static final Pattern P_COMM_PCT = Pattern.compile("COMM PCT:(?<value>[0-9]+(\\.[0-9]+)?)");

	/**
	 * RUB returns 2 without a dictionary lookup. Other currencies use the dictionary's IATA
	 * decimal places, or the default when the currency or that field is missing.
	 */
	private static Integer getDecimalPlaces(String currencyCode, Integer defaultValue) {
		if("RUB".equals(currencyCode)) return 2;
		CurrencyInfo curInfo = DictionaryCache.get().resolveReference(new CurrencyInfoReference(currencyCode));
		return curInfo!=null && curInfo.getIataDecimalPlaces() !=null ? curInfo.getIataDecimalPlaces() : defaultValue;
	}
}
