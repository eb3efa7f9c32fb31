/*
 * Decides whether the billing item being processed belongs to the product of the current batch,
 * and turns the answer into a routing key. It reads three objects that earlier steps put in the
 * context: the product batch, the billing-item reference, and the loaded billing-items list
 * container.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class ShipmentsProductsExcludeBillingItemsListRelevantRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCH);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> billingItemsListContainer =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        NestedEntityReference<BookingFile, BaseProduct> productReference = productBatch.getKey();
        // An item counts only when its uid equals the reference's nested uid and its product
        // equals the batch key. For example, an item with the matching uid but tied to another
        // product gives false.
        boolean relevant = billingItemsListContainer.getEntity().getData().stream().anyMatch(
                item -> item.getUid().equals(billingItemReference.getNestedEntityUid()) &&
                        MiscUtil.equals(productReference, item.getProduct()));
        // The key is one of the literal strings YES or NO, and routing has to match that exact
        // text.
        return relevant ? "YES" : "NO";
    }
}
