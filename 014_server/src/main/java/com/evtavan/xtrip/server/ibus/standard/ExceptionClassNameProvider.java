/*
 * Supplies a routing key equal to the class name of the exception that the route's exception
 * callback holds. This lets different exception classes go to different branches. The exception
 * used is also stored under ADVICE_EXCEPTION for the branch that handles it.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExceptionClassNameProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        var callback = ctx.<AdviceOnExceptionCallback>getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        var exception = getException(callback);
        ctx.putObject(IBusStandardContextKeys.ADVICE_EXCEPTION, exception);
        return exception.getClass().getName();
    }

    private Throwable getException(AdviceOnExceptionCallback callback) {

        if (callback.getException() instanceof MulticallException) {
            MulticallException me = (MulticallException) callback.getException();
            // Only a single subroute exception is unwrapped. With two or more, routing uses the
            // MulticallException class itself.
            if (me.getSubrouteExceptions().values().size() == 1) {
                return me.getSubrouteExceptions().values().iterator().next();
            }
        }
        return callback.getException();
    }

}
