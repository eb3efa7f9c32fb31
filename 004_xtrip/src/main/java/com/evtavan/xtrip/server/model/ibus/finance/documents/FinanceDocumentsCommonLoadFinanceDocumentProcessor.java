/*
 * Loads the finance document named in the message and publishes facts about it for later
 * processors. The mandatory document reference is resolved against the entity storage context. The
 * resulting container is put under FINANCE_DOCUMENT_CONTAINER, along with two flags taken from the
 * document type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsCommonLoadFinanceDocumentProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<FinanceDocument> financeDocumentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        // The result is used below with no null check, so the reference must resolve in this
        // storage context.
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, financeDocumentContainer);
        // Both flags come from the same document type, so they always describe the container
        // stored just above.
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED, FinanceDocumentsHelper.isConsolidated(financeDocumentContainer.getEntity().getType()));
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT, FinanceDocumentsHelper.isPrepayment(financeDocumentContainer.getEntity().getType()));
    }
}
