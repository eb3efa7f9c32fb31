/*
 * Picks a routing key from the audience of the Xeption found in the exception held by the advice
 * callback.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.XeptionHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class XeptionTypeProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        Xeption xe=XeptionHelper.findXeption(callback.getException());
        // The end-user message is checked before the admin one; a Xeption with neither gives
        // "DEVELOPER".
        if (xe!=null) {
            if (xe.getEndUserMessage() != null) {
                return "END_USER";
            } else if (xe.getAdminMessage() != null) {
                return "ADMIN";
            }
            return "DEVELOPER";
        }
        // With no Xeption found, the key is the literal text "null", not a null reference.
        return "null";
    }
}
