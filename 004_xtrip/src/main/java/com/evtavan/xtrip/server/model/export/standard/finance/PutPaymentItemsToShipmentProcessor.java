/*
 * Moves the payment-item exports that PaymentItemExportProcessor collected under
 * PAYMENT_ITEM_EXPORT_DOCUMENTS into the shipment export held in EXPORTED_OBJECT.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.PaymentItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class PutPaymentItemsToShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        @SuppressWarnings("unchecked")
        Collection<PaymentItemExport> paymentItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_EXPORT_DOCUMENTS);
        // Clearing first makes this a replacement: the shipment ends with exactly the collected
        // exports, even if the step runs more than once.
        shipmentExport.getPaymentItems().clear();
        shipmentExport.getPaymentItems().addAll(paymentItemExportDocuments);
    }
}
