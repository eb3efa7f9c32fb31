/*
 * Creates a new, empty shipment entity in the storage context and publishes it under three context
 * keys: its reference, its container and the entity itself. Later steps read whichever form they
 * need. The finance document step reads the reference, and the billing items step reads the
 * shipment and its container.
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

public class FinDocsCreateShipmentProcessor extends BaseProcessor
{
    @Override
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<Shipment> ctr = EntityStorageHelper.createContainer(Shipment.class, null, sc);
        Shipment shipment = ctr.getEntity();

        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE, ctr.toReference());
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_CONTAINER, ctr);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT, shipment);
    }
}
