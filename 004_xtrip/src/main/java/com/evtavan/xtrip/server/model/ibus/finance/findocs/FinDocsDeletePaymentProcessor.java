/*
 * Deletes the shipment container held in the message context, using the storage context from the
 * same message. The unchecked cast assumes the shipment-container key holds an EntityContainer of
 * a shipment.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDeletePaymentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        // The container is taken, not the shipment entity, because deleteContainer works on
        // containers.
        EntityContainer<Shipment> shipment = (EntityContainer<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER);
        EntityStorageHelper.deleteContainer(shipment, sc);
    }
}
