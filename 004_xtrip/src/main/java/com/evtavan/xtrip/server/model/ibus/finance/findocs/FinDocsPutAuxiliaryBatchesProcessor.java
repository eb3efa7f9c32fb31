/*
 * Puts a new, empty, insertion-ordered map under the key for billing item data by grouping key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashMap;

public class FinDocsPutAuxiliaryBatchesProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        // LinkedHashMap keeps grouping keys in first-insertion order, which
        // FinDocsProductsBillingItemsProvider exposes as its target order.
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA_BY_GROUPING_KEY_MAP,
                new LinkedHashMap<>());
    }
}
