package com.evtavan.xtrip.server.jaxws;

import com.evtavan.xtrip.server.jibx.logger.BaseInvocationContext;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * The exchanges a thread made with JAX-WS web services, each a "transaction" element.
 */
public final class InvocationContext extends BaseInvocationContext<InvocationContext.TransactionWrapper> {

    /**
     * One context per thread, made on its first get, so the exchanges of different threads are
     * never mixed.
     */
    private static final ThreadLocal<InvocationContext> CONTEXTS = ThreadLocal.withInitial(InvocationContext::new);

    private InvocationContext() {
    }

    public static InvocationContext get() {
        return CONTEXTS.get();
    }

    /**
     * One exchange: a "transaction" element holding the request and the answer.
     */
    public static class TransactionWrapper {

        private final Date startingTime;
        private final Element transaction;

        /**
         * The start is taken before the request is posted, so it keeps when the exchange began,
         * not when it ended.
         */
        public TransactionWrapper(Date startingTime, Element transaction) {
            this.startingTime = startingTime;
            this.transaction = transaction;
        }

        public Date getStartingTime() {
            return startingTime;
        }

        public Element getTransaction() {
            return transaction;
        }
    }
}
