/*
 * Routing key provider that returns "true" only when the exception held by the advice callback is
 * a SirenaGateException and the context still lists at least one account address, and "false"
 * otherwise; both context objects are mandatory.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class InvokeAnotherGateProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		AdviceOnExceptionCallback callback = (AdviceOnExceptionCallback) ctx
				.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		List<String> accountAddresses = (List<String>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ACCOUNT_ADDRESSES);
		return String.valueOf(callback.getException() instanceof SirenaGateException && !accountAddresses.isEmpty());
	}

}
