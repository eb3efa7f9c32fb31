/*
 * Supplies as targets the billing item data gathered per grouping key in the context map.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItemData;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class FinDocsProductsBillingItemsProvider
        extends BaseTargetsProvider<BillingItemData> {
    /** @inheritDoc */
    @Override
    public Collection<BillingItemData> getTargets(MessageContext ctx) throws Exception {
        // The values view is backed by the map. When the map is the LinkedHashMap put by
        // FinDocsPutAuxiliaryBatchesProcessor, items come in first-insertion order of their keys.
        Map<String, BillingItemData> batch=ctx.getMandatoryObject(
                IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_DATA_BY_GROUPING_KEY_MAP);
        return batch.values();
    }
}
