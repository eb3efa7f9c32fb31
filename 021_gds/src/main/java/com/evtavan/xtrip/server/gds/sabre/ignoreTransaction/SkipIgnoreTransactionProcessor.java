/*
 * Sets the skip-ignore-transaction flag in the message context to true, for any later step that
 * reads that key.
 */
package com.evtavan.xtrip.server.gds.sabre.ignoreTransaction;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SkipIgnoreTransactionProcessor  extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.SKIP_IGNORE_TRANSACTION, Boolean.TRUE);
    }
}
