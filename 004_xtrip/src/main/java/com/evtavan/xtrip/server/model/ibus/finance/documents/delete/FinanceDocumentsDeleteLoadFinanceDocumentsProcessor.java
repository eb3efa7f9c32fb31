/*
 * Resolves each incoming finance document reference through the storage context, then stores the
 * distinct containers that exist under FINANCE_DOCUMENT_CONTAINERS. The routing check and the
 * per-document target provider both read that collection, so this step must run before them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

public class FinanceDocumentsDeleteLoadFinanceDocumentsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = (Collection<EntityReference<FinanceDocument>>) context.getMandatoryObject(
                IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        // The HashSet drops duplicates by the container's equals, so two references to the same
        // document yield one container.
        Collection<EntityContainer<FinanceDocument>> financeDocumentContainers = new HashSet<>();
        for (EntityReference<FinanceDocument> financeDocumentReference : financeDocumentReferences) {
            EntityContainer<FinanceDocument> financeDocumentContainer =
                    EntityStorageHelper.resolve(financeDocumentReference, storageContext);
            // References that resolve to null are skipped, so a missing document is neither
            // deleted nor reported by this step.
            if (financeDocumentContainer != null && !financeDocumentContainers.contains(financeDocumentContainer)) {
                financeDocumentContainers.add(financeDocumentContainer);
            }
        }
        // An empty reference collection stores an empty set, and the routing check then answers
        // YES for it.
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINERS, financeDocumentContainers);
    }

}
