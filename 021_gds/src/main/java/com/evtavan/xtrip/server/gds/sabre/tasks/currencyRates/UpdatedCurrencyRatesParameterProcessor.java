/*
 * Puts a fresh empty list under UPDATED_CURRENCY_RATES, where DCResponseParser appends each rate
 * it saves. This must run before that parser, and running it again replaces any earlier list.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class UpdatedCurrencyRatesParameterProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		List<CurrencyRate> changedCurrencyRates = new ArrayList<>();
		ctx.putObject(IBusGdsSabreContextKeys.UPDATED_CURRENCY_RATES, changedCurrencyRates);
	}
}
