/*
 * Builds a DisplayCurrencyRQ, version "2.1.0" with host-command echo on, asking for all currencies
 * ("CUR*") of the settings' country. It stores the request and the action "DisplayCurrencyLLSRQ"
 * in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.currencyRates;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DisplayCurrencyRQ;

public class DisplayCurrencyRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		CurrencyRateSettings settings = (CurrencyRateSettings)ctx.getMandatoryObject(IBusGdsSabreContextKeys.CURRENCY_RATE_SETTINGS);
		DisplayCurrencyRQ request = buildRequest(settings);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "DisplayCurrencyLLSRQ");
	}

	/**
	 * Reads only the country code; the base currency and wanted codes are applied later to the
	 * response.
	 */
	private DisplayCurrencyRQ buildRequest(CurrencyRateSettings settings) {
		DisplayCurrencyRQ request = new DisplayCurrencyRQ();
		request.setVersion("2.1.0");
		request.setReturnHostCommand(true);
		request.setCountryCode(settings.getCountryCode());
		request.setCurrencyCode("CUR*");
		return request;
	}
}
