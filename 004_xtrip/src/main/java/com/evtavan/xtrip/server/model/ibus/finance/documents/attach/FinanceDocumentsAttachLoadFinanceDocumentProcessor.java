/*
 * Resolves the finance document reference found in the message context through the entity storage
 * context. It stores the loaded container under the finance document container key, where later
 * steps such as the consolidated routing key provider read it. This step must run after both the
 * storage context and the reference have been placed in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * class that load related finance document
 */
public class FinanceDocumentsAttachLoadFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {

        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        EntityReference<Shipment> financeDocumentReference = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);

        // The resolved container is stored as returned, with no null check here.
        EntityContainer<Shipment> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);

        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, financeDocumentContainer);

    }

}
