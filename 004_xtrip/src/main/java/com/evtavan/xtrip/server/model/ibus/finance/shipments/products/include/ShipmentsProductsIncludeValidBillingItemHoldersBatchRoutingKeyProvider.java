/*
 * Chooses the route for a billing item holders batch: "NO" when any of its categories equals the
 * no-shipment category, "YES" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.BillingItemHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

public class ShipmentsProductsIncludeValidBillingItemHoldersBatchRoutingKeyProvider extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        BillingItemHoldersBatch billingItemsHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        // One matching category is enough for "NO", however many other categories the batch has; a
        // batch with no categories finds no match and gets "YES".
        return billingItemsHoldersBatch.getCategories().stream().anyMatch(item-> MiscUtil.equals(item, FinanceDocumentsIbusHelper.noShipmentCategory))?"NO":"YES";
    }
}
