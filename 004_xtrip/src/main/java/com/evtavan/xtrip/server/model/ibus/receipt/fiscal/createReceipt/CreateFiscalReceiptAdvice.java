/*
 * Turns an exception raised while a receipt is created into an error message in the context;
 * validation exceptions get no message here.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt;

import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class CreateFiscalReceiptAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        if (!(e instanceof ValidationException)) {
            // The message list is created and stored under MESSAGE on first use, so later failures
            // add to the same list.
            List<Message> msg = IbusHelper.getObjectN(ctx, IBusFiscalReceiptContextKeys.MESSAGE, ArrayList::new);
            msg.add(MessagesHelper.createMessage(MessageType.ERROR, "FiscalReceipt_creatingReceiptFailed", e));
        }
        // True is returned for every throwable, validation exceptions included.
        return true;
    }
}
