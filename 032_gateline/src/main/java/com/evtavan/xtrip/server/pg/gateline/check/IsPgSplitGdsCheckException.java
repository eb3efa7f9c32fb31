/*
 * Reports whether the exception held by the context's advice-on-exception callback is a
 * PgSplitGdsCheckException. The answer is the string "true" or "false", which lets a route branch
 * on a failed reservation system check.
 */
package com.evtavan.xtrip.server.pg.gateline.check;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsPgSplitGdsCheckException extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        Throwable th = callback.getException();
        boolean errorCode = th instanceof PgSplitGdsCheckException;
        return String.valueOf(errorCode);
    }
}
