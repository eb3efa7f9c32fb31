/*
 * Resolves the product named by the key of the current product batch and puts the product entity
 * under PRODUCT. The batch is a map entry whose key is the product reference and whose value is
 * the shipments it applies to; only the key is used here.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class ShipmentsProductsExcludeLoadProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Map.Entry<NestedEntityReference<BookingFile, BaseProduct>, Collection<EntityReference<Shipment>>> productBatch =
                context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_BATCH);
        // Unlike the other load steps, the result is held as a BaseProduct rather than an
        // EntityContainer, and that entity is what gets stored.
        BaseProduct product = EntityStorageHelper.resolve(productBatch.getKey(), storageContext);
        context.putObject(IBusFinanceContextKeys.PRODUCT, product);
    }
}
