/*
 * Exception advice that records the exception's text as an ERROR message on the context and always
 * returns false.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StopPropagationExceptionHandler extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        // An exception with a null message adds nothing, but false is still returned.
        if (e.getMessage() != null)
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, e.getMessage(), e));
        return false;
    }
}
