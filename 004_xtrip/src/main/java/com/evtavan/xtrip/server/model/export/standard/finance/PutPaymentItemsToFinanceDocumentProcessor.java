/*
 * Moves the payment-item exports that PaymentItemExportProcessor collected under
 * PAYMENT_ITEM_EXPORT_DOCUMENTS into the finance document export held in EXPORTED_OBJECT.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.export.finance.v2.PaymentItemExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class PutPaymentItemsToFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentExport financeDocumentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        @SuppressWarnings("unchecked")
        Collection<PaymentItemExport> paymentItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_EXPORT_DOCUMENTS);
        // Clearing before addAll makes the result exactly the collected exports. A second run does
        // not double them, and payment items already on the export are discarded.
        financeDocumentExport.getPaymentItems().clear();
        financeDocumentExport.getPaymentItems().addAll(paymentItemExportDocuments);
    }
}
