/*
 * Puts a new empty list under the billing items list key for later steps in the same message
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;

public class FinDocsPutAuxiliaryListsProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        // A new list on each call means each run starts empty.
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_BILLING_ITEMS_LIST,
                new ArrayList<>());
    }
}
