/*
 * Wraps an ibus message: when document logging is enabled it opens an InvocationContext before the
 * message. Afterwards it stores the recorded transactions in the message context under
 * WS_TRANSACTIONS and then closes the invocation context.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.logger.InvocationContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;

import java.util.ArrayList;
import java.util.List;

public class SessionTransactionKeeperAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        Boolean enable = (Boolean) ctx.getObject(IBusJibxWsContextKeys.ENABLE_LOG_DOCUMENT);
        // A null or false flag leaves the context inactive, so after() returns without storing
        // anything.
        if (Boolean.TRUE.equals(enable)) {
            InvocationContext.get().begin();
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        if (!InvocationContext.get().isActive()) {
            return;
        }
        // Copied into a new list before end() runs, so the stored list is separate from the
        // context's own collection.
        List<InvocationContext.Transaction> transactions = new ArrayList<>();
        transactions.addAll(InvocationContext.get().getTransactions());
        ctx.putObject(IBusJibxWsContextKeys.WS_TRANSACTIONS, transactions);
        InvocationContext.get().end();
    }
}
