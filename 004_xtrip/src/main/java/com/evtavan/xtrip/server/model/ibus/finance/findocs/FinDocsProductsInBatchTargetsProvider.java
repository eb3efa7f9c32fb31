/*
 * Supplies as targets the products of one type batch: the list side of a class-to-products entry
 * in the context, the shape FinDocsProductsBatchEntriesProvider returns.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FinDocsProductsInBatchTargetsProvider
        extends BaseTargetsProvider<BaseProduct> {
    @Override
    public Collection<BaseProduct> getTargets(MessageContext ctx) throws Exception {
        Map.Entry<Class<?>, List<BaseProduct>> entry =
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_BY_TYPE_BATCH);
        // The class key is not used, and the list object itself is handed back.
        return entry.getValue();
    }
}
