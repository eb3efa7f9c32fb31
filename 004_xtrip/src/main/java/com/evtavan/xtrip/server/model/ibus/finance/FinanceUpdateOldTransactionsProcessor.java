/*
 * Defines a message-bus processor whose process step receives the context and leaves it untouched,
 * so running it changes no state.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceUpdateOldTransactionsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
    }
}
