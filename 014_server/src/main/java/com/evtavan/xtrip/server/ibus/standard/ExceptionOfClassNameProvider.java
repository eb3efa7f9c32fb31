/*
 * Yields the routing key "true" or "false", depending on whether the exception in the context's
 * exception callback has exactly the class name configured as "class-name". A MulticallException
 * is not matched itself. Instead its sub-route exceptions are searched, and a match on any one of
 * them is enough.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.Map;

public class ExceptionOfClassNameProvider extends BaseRoutingKeyProvider {

	private String exClassName;

	@Override
	public void configure(Map<String, String> parameters) {
		super.configure(parameters);
		// The parameter is mandatory, and the value must be a fully qualified binary name as
		// returned by Class.getName.
		this.exClassName = IbusConfigurationHelper
				.getMandatoryParameter(parameters, "class-name");

	}

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		AdviceOnExceptionCallback callback = ctx
				.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		return String.valueOf(foundException(callback));
	}

	boolean foundException(AdviceOnExceptionCallback callback) {
		if (callback.getException() instanceof MulticallException) {
			MulticallException me = (MulticallException) callback
					.getException();
			Iterator<Throwable> iterator = me.getSubrouteExceptions().values()
					.iterator();
			while (iterator.hasNext()) {
				if (exClassName.equals(iterator.next().getClass().getName())) {
					return true;
				}
			}
			return false;
		}
		// Exact name comparison, so a subclass of the configured class does not match.
		return exClassName.equals(callback.getException().getClass().getName());
	}

}
