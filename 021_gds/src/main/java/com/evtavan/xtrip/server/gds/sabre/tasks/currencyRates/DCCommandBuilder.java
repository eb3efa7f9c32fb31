/*
 * Builds a Sabre text command that asks for the rate of the context's CURRENCY value against the
 * settings' base currency. The command is stored under SABRE_COMMAND_REQUEST.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Detaljs:
 * - sagatavo komandu DC\u00A5RUB1/USD, t.i., RUB kursa pieprasījumu attiecībā pret USD
 */
public class DCCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		CurrencyRateSettings settings = (CurrencyRateSettings)
				ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY_RATE_SETTINGS);
		String currency = (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY);
		StringBuilder cmd = new StringBuilder();
		cmd.append("DC\u00A5");
		cmd.append(currency);
		cmd.append("1/");
		cmd.append(settings.getBaseCurrencyCode());
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
	}
}
