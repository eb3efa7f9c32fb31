/*
 * Runs after a failed service desk interaction. It marks the failure, logs the exception, counts
 * attempts under COUNT and sets SHOULD_TRY_AGAIN. A retry is allowed only for an Xeption that
 * carries an end-user message while fewer than five attempts have been made, and in that case the
 * exception is marked handled.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShouldTryAgainProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IbusSDContextKeys.EXCEPTION_OCCURRED,true);
        AdviceOnExceptionCallback callback= context.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        log.error("Failed to interact with SD",callback.getException());
        Integer attempts= context.getObject(IBusStandardContextKeys.COUNT);
        // The first failure sets COUNT to 1; the fifth reaches 5, fails the check below, and stops
        // retrying.
        attempts = attempts ==null?1:++attempts;
        context.putObject(IBusStandardContextKeys.COUNT,attempts);
        if(attempts< 5) {
            if (callback.getException() instanceof Xeption && ((Xeption) callback.getException()).getEndUserMessage() != null) {
                callback.exceptionHandled(true);
                context.putObject(IbusSDContextKeys.SHOULD_TRY_AGAIN, true);
            } else {
                context.putObject(IbusSDContextKeys.SHOULD_TRY_AGAIN, false);

            }
        }else{
            context.putObject(IbusSDContextKeys.SHOULD_TRY_AGAIN, false);
        }
    }

}
