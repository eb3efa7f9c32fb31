/*
 * Places a new, empty, mutable set of finance document references into the message context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class ShipmentsProductsIncludePutFinanceDocumentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // A new HashSet is created on each call, so later steps in the run add references to an
        // empty set.
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, new HashSet<EntityReference<FinanceDocument>>());
    }
}
