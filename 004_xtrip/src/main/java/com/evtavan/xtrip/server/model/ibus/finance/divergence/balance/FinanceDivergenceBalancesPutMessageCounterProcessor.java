/*
 * Sets the message counter to its start value by storing the Integer zero under COUNTER in the
 * message context, for later steps of the same flow to read.
 */
package com.evtavan.xtrip.server.model.ibus.finance.divergence.balance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDivergenceBalancesPutMessageCounterProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.COUNTER, 0);
    }
}
