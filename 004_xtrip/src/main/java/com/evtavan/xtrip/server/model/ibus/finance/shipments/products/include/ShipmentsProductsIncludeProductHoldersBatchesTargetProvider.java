/*
 * Hands the product holder batches stored in the message context to the step that iterates over
 * targets, with no filtering or configuration.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;

public class ShipmentsProductsIncludeProductHoldersBatchesTargetProvider extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ProductHoldersBatch> {


    @Override
    @SuppressWarnings("unchecked")
    public Collection<FinanceDocumentsIbusHelper.ProductHoldersBatch> getTargets(MessageContext context) throws Exception {
        // The collection is returned as stored. Changes made through it by later steps are
        // therefore seen by anything else that reads this key.
        return (Collection<FinanceDocumentsIbusHelper.ProductHoldersBatch>) context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCHES);
    }
}
