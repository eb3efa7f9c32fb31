/*
 * Moves the billing-item exports collected under BILLING_ITEM_EXPORT_DOCUMENTS into the finance
 * document export being built, which is taken from EXPORTED_OBJECT. It must run after the
 * billing-item exports have been collected.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.export.finance.v2.BillingItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceDocumentExport;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class PutBillingItemsToFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentExport financeDocumentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        @SuppressWarnings("unchecked")
        Collection<BillingItemExport> billingItemExportDocuments = ctx.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_EXPORT_DOCUMENTS);
        // Clearing first makes the step replace the list rather than extend it. If it runs twice,
        // each entry is still present once, and entries already on the export are discarded.
        financeDocumentExport.getBillingItems().clear();
        financeDocumentExport.getBillingItems().addAll(billingItemExportDocuments);
    }
}
