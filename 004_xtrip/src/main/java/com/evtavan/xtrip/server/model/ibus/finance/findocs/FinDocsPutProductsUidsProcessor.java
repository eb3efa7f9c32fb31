/*
 * Stores a new, empty, mutable set under the appropriate-products-uids key, so later processors
 * can add product identifiers without creating the set first.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class FinDocsPutProductsUidsProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_APPROPRIATE_PRODUCTS_UIDS,new HashSet<String>());
    }
}
