/*
 * Moves the billing-item exports collected under BILLING_ITEM_EXPORT_DOCUMENTS into the shipment
 * export held in EXPORTED_OBJECT. It is the shipment counterpart of
 * PutBillingItemsToFinanceDocumentProcessor.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.BillingItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class PutBillingItemsToShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        @SuppressWarnings("unchecked")
        Collection<BillingItemExport> billingItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_EXPORT_DOCUMENTS);
        // The clear makes the copy a replacement, so repeated runs do not duplicate entries, and
        // any billing items set earlier on the export are dropped.
        shipmentExport.getBillingItems().clear();
        shipmentExport.getBillingItems().addAll(billingItemExportDocuments);
    }
}
