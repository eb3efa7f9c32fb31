/*
 * Supplies the targets for a processing step: the collection of billing item holder batches stored
 * in the message context under the billing item holders batches key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;

import java.util.Collection;

public class ShipmentsCreateBillingItemHoldersBatchesTargetProvider extends BaseTargetsProvider<BillingItemHoldersBatch> {

    @Override
    public Collection<BillingItemHoldersBatch> getTargets(MessageContext context) throws Exception {
        /* obtaining batches from context */
        Collection<BillingItemHoldersBatch> batches =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCHES);
        // The context's collection is returned as it is, with no copying or filtering.
        return batches;
    }
}
