/*
 * Reporting advice for person-replace processing: an exception becomes an error message on the
 * context, and after processing each message on the context is forwarded to the long-running task
 * callback.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

public class HandlePersonReplaceAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // The error message uses the person-specific text key and carries the exception and its
        // message; the method returns true in every case.
        context.addMessage(SystemHelper.createMessage(MessageType.ERROR, Messages.ReplacePersonProfilesError, e, e.getMessage()));
        return true;
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // The callback is looked up under the name of the LONG_RUNNING_TASK_CALLBACK constant, and
        // each message is passed to it with a null first argument.
        LongRunningTaskCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name());
        for (Message message : ctx.getMessagesReadOnly()) {
            callback.addEvent(null, message);
        }
    }
}
