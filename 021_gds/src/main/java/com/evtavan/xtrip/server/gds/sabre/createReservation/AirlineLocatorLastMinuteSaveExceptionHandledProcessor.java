/*
 * Marks the current exception as handled through the advice callback, but only when the
 * AIRLINE_LOCATOR_LAST_MINUTE_SAVE flag in the context is true.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AirlineLocatorLastMinuteSaveExceptionHandledProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Boolean lastMinuteSave = ctx.getObject(IBusGdsSabreContextKeys.AIRLINE_LOCATOR_LAST_MINUTE_SAVE);
        // Boolean.TRUE.equals treats an absent (null) flag as false without unboxing it. The
        // callback is required only when the flag is set.
        if (Boolean.TRUE.equals(lastMinuteSave)) {
            AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
            callback.exceptionHandled(true);
        }
    }
}
