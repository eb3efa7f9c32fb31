/*
 * Seeds FINANCE_DOCUMENT_REFERENCES in the message context with a new empty set, so later steps of
 * the deletion flow find a collection there to read or fill.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class ShipmentsDeletePutFinanceDocumentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, new HashSet());
    }
}
