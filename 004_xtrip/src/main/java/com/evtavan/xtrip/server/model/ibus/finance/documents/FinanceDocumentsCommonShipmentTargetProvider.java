/*
 * Supplies the shipment containers of the current batch as targets, so that later steps run once
 * per shipment in that batch.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Поставщик цели, возвращает реквизиты накладной
 */
public class FinanceDocumentsCommonShipmentTargetProvider extends BaseTargetsProvider<EntityContainer<Shipment>> {

    @Override
    public Collection<EntityContainer<Shipment>> getTargets(MessageContext context) throws Exception {
        // The batch object is read from the context rather than the shipments themselves. The
        // returned collection is whatever the batch currently holds, so steps that follow work on
        // that same collection.
        FinanceDocumentsIbusHelper.ShipmentsBatch batch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        return batch.getShipments();
    }
}
