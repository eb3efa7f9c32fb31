/*
 * Deletes the finance document whose reference is in the context, if that reference still resolves
 * in entity storage. The reference itself is mandatory. A reference that resolves to null is
 * skipped without error, so the step does nothing for a document that no longer resolves.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDeleteFinanceDocumentProcessor extends BaseProcessor
{
    @Override
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        EntityReference<FinanceDocument> financeDocumentRef = (EntityReference<FinanceDocument>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocument = EntityStorageHelper.resolve(financeDocumentRef, sc);
        if (financeDocument != null)
            EntityStorageHelper.deleteContainer(financeDocument, sc);
    }
}
