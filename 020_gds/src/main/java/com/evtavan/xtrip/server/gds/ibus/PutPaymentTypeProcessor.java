/*
 * Stores one configured PaymentType constant in the context under a configurable key, which
 * defaults to the name of IBusGdsContextKeys.PAYMENT_TYPE.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class PutPaymentTypeProcessor extends BaseProcessor{

	private String CONTEXT_KEY;
	private PaymentType paymentType = null;
	
	@Override
	public void configure(Map<String, String> parameters) {
		// The key falls back to the default only when "context-key" is absent from the map; a
		// present but empty entry is used as given. A missing "payment-type" makes valueOf fail.
		this.CONTEXT_KEY = getKey(parameters, "context-key", IBusGdsContextKeys.PAYMENT_TYPE);
		this.paymentType =  PaymentType.valueOf(parameters.get("payment-type"));
	}
	
	private String getKey(Map<String, String> parameters, String key, Enum<?> defaultValue) {
		// containsKey is tested rather than null, so an explicit null value in the map is used as
		// the key instead of the default.
		return parameters.containsKey(key) ? parameters.get(key) : defaultValue.name();
	}
	
	@Override
	public void process(MessageContext context) throws Exception {
		context.putObject(CONTEXT_KEY, paymentType);
	}

	

}
