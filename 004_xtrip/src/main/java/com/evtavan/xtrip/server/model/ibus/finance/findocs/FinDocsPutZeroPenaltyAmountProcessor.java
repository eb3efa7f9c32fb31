/*
 * Sets the billing-item penalty and its VAT in the message context to BigDecimal.ZERO, so later
 * steps find both amounts present and equal to zero.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class FinDocsPutZeroPenaltyAmountProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY,
                BigDecimal.ZERO);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_PENALTY_VAT,
                BigDecimal.ZERO);
    }

}
