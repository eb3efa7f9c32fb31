/*
 * Exception advice for a multicall transfer search. For each failed account it adds error messages
 * to the context and drops that account's GDS search response, then reports the exception as
 * handled by returning true. Any other exception type returns false and is left to other handling.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Map;

public class SearchTransfersMulticallExceptionHandler extends BaseAdvice {
    @SuppressWarnings("unchecked")
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        if (e instanceof MulticallException) {
            Map<EntityContainer<BaseGdsAccount>, Throwable> subrouteExceptions =
                    ((MulticallException) e).getSubrouteExceptions();

            for (Map.Entry<EntityContainer<BaseGdsAccount>, Throwable> entry : subrouteExceptions.entrySet()) {
                addExceptionMessage(ctx, entry.getKey(), entry.getValue());

                // The multicall result map is optional. When it is present, each failed account
                // must have a sub-context in it, and that sub-context loses its GDS search
                // response so the failed account contributes no results.
                Map<EntityContainer<BaseGdsAccount>, MessageContext> mcRes =
                        (Map<EntityContainer<BaseGdsAccount>, MessageContext>) ctx.getObject(IBusTransfersContextKeys.TRANSFERS_MULTICALL_RESULT);
                if (mcRes != null) {
                    mcRes.get(entry.getKey()).removeObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);
                }
            }
            return true;
        }

        return false;
    }

    private void addExceptionMessage(MessageContext ctx, EntityContainer<BaseGdsAccount> accountCtr, Throwable exception) {
        if (exception instanceof MulticallException) {
            MulticallException me = (MulticallException) exception;
            // Nested multicall exceptions are unwrapped recursively and all attributed to the
            // outer account. Each leaf exception yields one ERROR message carrying the account
            // caption and the exception message.
            me.getSubrouteExceptions().values().forEach(ex -> addExceptionMessage(ctx, accountCtr, ex));
            return;
        }

        ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "При поиске в системе бронирования '{0}' произошла ошибка: {1}",
                exception, new Object[]{accountCtr.toReference().getCaption(), exception.getMessage()}));
    }
}
