/*
 * Same as the finance document variant, but it reads the billing items from the SHIPMENT object in
 * the context. It fills the same BILLING_ITEMS and BILLING_ITEMS_MAP keys, so later steps such as
 * FinanceTravellersTargetProvider work the same whichever source ran.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

public class GetBillingItemsFromShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT);
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS, shipment.getBillingItems());
        // The map uses the same storage context and the same getBillingItems() value that was
        // stored just above.
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS_MAP, FinanceDocumentHelper.getBillingItemsMap(shipment.getBillingItems(), storageContext));
    }
}
