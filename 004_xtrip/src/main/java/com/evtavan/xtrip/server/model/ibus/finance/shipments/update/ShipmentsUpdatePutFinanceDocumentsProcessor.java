/*
 * Places a new, empty HashSet under FINANCE_DOCUMENT_REFERENCES, so later steps that read that key
 * start from no finance-document references.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class ShipmentsUpdatePutFinanceDocumentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, new HashSet<>());
    }
}
