/*
 * Takes the billing items of the finance document in the message context and publishes them under
 * two keys: the items as returned by getBillingItems() under BILLING_ITEMS, and a map built by
 * FinanceDocumentHelper under BILLING_ITEMS_MAP, which FinanceTravellersTargetProvider reads.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

public class GetBillingItemsFromFinanceDocumentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT);
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS, financeDocument.getBillingItems());
        // The map is built from the same getBillingItems() value, using the storage context
        // fetched at the start, so both keys describe the same items.
        ctx.putObject(IBusFinanceContextKeys.BILLING_ITEMS_MAP, FinanceDocumentHelper.getBillingItemsMap(financeDocument.getBillingItems(), storageContext));
    }
}
