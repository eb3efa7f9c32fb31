/*
 * Returns, as targets, the shipment references held as the value of the current PRODUCT_BATCH
 * entry. The key, the product reference, is not used here.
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

public class ShipmentsProductsExcludeShipmentsTargetProvider extends BaseTargetsProvider<EntityReference<Shipment>> {
    @Override
    public Collection<EntityReference<Shipment>> getTargets(MessageContext context)
            throws Exception {
        Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCH);
        // The batch's collection is returned as is, not copied, so an empty batch gives no
        // targets.
        return productBatch.getValue();
    }
}
