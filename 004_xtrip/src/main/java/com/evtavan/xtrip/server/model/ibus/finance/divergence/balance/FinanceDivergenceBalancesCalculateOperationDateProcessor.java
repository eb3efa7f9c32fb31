/*
 * Records the current time as the operation date in the message context, so steps that read
 * OPERATION_DATE later share one instant.
 */
package com.evtavan.xtrip.server.model.ibus.finance.divergence.balance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceDivergenceBalancesCalculateOperationDateProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // The instant is taken when this step runs, with millisecond precision.
        Date date = new Date();
        context.putObject(IBusFinanceContextKeys.OPERATION_DATE, date);
    }
}
