/*
 * Resolves the contract reference of the shipment in the message context against the entity
 * storage and stores the result under CONTRACT_CONTAINER, the key also filled by the finance
 * document variant.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetContractFromShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT);
        // The result of resolve is stored without a null check, so readers of CONTRACT_CONTAINER
        // receive whatever resolve returned.
        ctx.putObject(IBusFinanceContextKeys.CONTRACT_CONTAINER, EntityStorageHelper.resolve(shipment.getContract(), storageContext));
    }
}
