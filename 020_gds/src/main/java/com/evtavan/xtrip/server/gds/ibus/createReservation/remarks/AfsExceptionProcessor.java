/*
 * Handles exceptions reported through the context's advice-on-exception callback. It logs a
 * warning naming the exception class, the AFS type being read and the message, then marks the
 * exception as handled so the failure does not stop the flow.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.remarks;

import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AfsExceptionProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        Throwable t = callback.getException();
        if (t != null) {
            // The AFS type is optional here. When it is absent, the message shows "???" instead of
            // a type name.
            AFSType afsType = ctx.getObject(IBusGdsContextKeys.AFS_TYPE);
            String message = t.getClass().getName() + " while trying to get " + (afsType == null ? "???" : afsType.name()) + " remark value: " + t.getMessage();
            log.warn(message);
            // The exception is marked handled only after logging. With no exception, the callback
            // is left untouched.
            callback.exceptionHandled(true);
        }
    }

}
