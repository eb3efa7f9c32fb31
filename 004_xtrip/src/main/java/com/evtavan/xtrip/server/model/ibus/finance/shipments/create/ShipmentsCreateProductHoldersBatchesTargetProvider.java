/*
 * Supplies the product holder batches already stored in the message context as this step's
 * targets, returning the stored collection as it is; getMandatoryObject makes a missing batches
 * entry an error.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;

public class ShipmentsCreateProductHoldersBatchesTargetProvider extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ProductHoldersBatch> {
    @Override
    public Collection<FinanceDocumentsIbusHelper.ProductHoldersBatch> getTargets(MessageContext context) throws Exception {
        // The context value comes back untyped, so the assignment to the batch collection type is
        // an unchecked conversion.
        @SuppressWarnings("unchecked")
        Collection<FinanceDocumentsIbusHelper.ProductHoldersBatch> batches = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCHES);
        return batches;
    }
}
