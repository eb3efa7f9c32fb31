/*
 * After the advised step finishes, drops both the text and the binary request from the message
 * context, so neither request is left there for later steps.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RemoveSirenaRequestAdvice extends BaseAdvice {
    @Override
    public void after(MessageContext ctx) throws Exception {
        ctx.removeObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        ctx.removeObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_REQUEST);
    }
}
