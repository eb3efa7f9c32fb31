/*
 * Turns the PRODUCT_BATCHES map into targets, one per entry. Each product reference and its
 * shipment references form one batch, in the entry form that other steps here read under
 * PRODUCT_BATCH.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class ShipmentsProductsExcludeProductBatchesTargetProvider
        extends BaseTargetsProvider<Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>>> {
    @Override
    public Collection<Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>>> getTargets(MessageContext context)
            throws Exception {
        Map<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatches =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCHES);
        // The entry set is returned without copying, so it is backed by the map and follows the
        // map's iteration order.
        return productBatches.entrySet();
    }
}
