/*
 * Deletes the finance document held under FINANCE_DOCUMENT_CONTAINER through the entity storage
 * context that the flow shares.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDeleteDeleteFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) context.getMandatoryObject(
                IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // The deletion uses the same storage context as the load and update steps, so this removal
        // and the billing items list changes go through one context.
        EntityStorageHelper.deleteContainer(financeDocumentContainer, storageContext);
    }

}
