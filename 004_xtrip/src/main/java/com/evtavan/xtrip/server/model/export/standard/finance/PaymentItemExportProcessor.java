/*
 * Converts one payment item, given in the context as a nested reference, into a PaymentItemExport
 * and appends it to the shared PAYMENT_ITEM_EXPORT_DOCUMENTS collection. Each run handles one
 * item. The collection it fills is copied into an export by
 * PutPaymentItemsToFinanceDocumentProcessor or PutPaymentItemsToShipmentProcessor.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceFopExport;
import com.evtavan.xtrip.common.model.export.finance.v2.PaymentItemExport;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.util.Collection;

public class PaymentItemExportProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        @SuppressWarnings("unchecked")
        NestedEntityReference<PaymentItemsList, PaymentItem> paymentItemReference = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM);
        @SuppressWarnings("unchecked")
        Collection<PaymentItemExport> paymentItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_ITEM_EXPORT_DOCUMENTS);
        // Resolution goes through MetadataBasedExportHelper with this processor's log. A null
        // result is handled below instead of failing the step.
        PaymentItem paymentItem = MetadataBasedExportHelper.resolve(paymentItemReference, storageContext, log);
        PaymentItemExport paymentItemExport = new PaymentItemExport();
        // A resolved item is exported with its uid, its amount and payment type as converted by
        // the helper, and its forms of payment.
        if (paymentItem != null) {
            paymentItemExport.setUid(paymentItem.getUid());
            paymentItemExport.setAmount(MetadataBasedExportHelper.convertMoney(paymentItem.getAmount()));
            paymentItemExport.setPaymentType(MetadataBasedExportHelper.convertEnum(paymentItem.getPaymentType()));
            // Each form-of-payment reference is converted on its own, and a reference the helper
            // returns null for is skipped. For example, an item with three fop references, one of
            // which fails, exports two.
            for (NestedEntityReference<BookingFile, Fop> fop : paymentItem.getFops()) {
                FinanceFopExport fopExport = MetadataBasedExportHelper.convertFop(fop, storageContext, log);
                if (fopExport != null) {
                    paymentItemExport.getFops().add(fopExport);
                }
            }
        } else {
            // unresolved item: export only its uid
            paymentItemExport.setUid(paymentItemReference.getUid());
        }
        // The export is appended in both branches, so every run adds exactly one entry, even for
        // an item that could not be resolved.
        paymentItemExportDocuments.add(paymentItemExport);
    }
}
