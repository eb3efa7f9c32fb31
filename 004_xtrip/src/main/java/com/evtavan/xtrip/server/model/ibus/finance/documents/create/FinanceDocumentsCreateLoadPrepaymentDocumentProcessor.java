/*
 * Loads the prepayment finance document named by a mandatory reference in the message context. It
 * resolves the reference through the storage context, which is also required, and stores the
 * result under the prepayment container key for later processors. Both keys are read with
 * getMandatoryObject, so a missing one stops processing before anything is resolved.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

@SuppressWarnings("unchecked")
public class FinanceDocumentsCreateLoadPrepaymentDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<FinanceDocument> prepaymentDocumentReference = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);
        EntityContainer<FinanceDocument> prepaymentDocumentContainer = EntityStorageHelper.resolve(prepaymentDocumentReference, storageContext);
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER, prepaymentDocumentContainer);
    }
}
