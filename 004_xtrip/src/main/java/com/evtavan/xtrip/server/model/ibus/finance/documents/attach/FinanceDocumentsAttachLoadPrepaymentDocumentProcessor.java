/*
 * Loads the prepayment finance document: it reads the prepayment reference from the message
 * context, resolves it through the entity storage context, and stores the result under the
 * prepayment container key. The update shipment processor reads that key, so this step must run
 * before it.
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
public class FinanceDocumentsAttachLoadPrepaymentDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {

        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        EntityReference<Shipment> financeDocumentReference = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);

        // The container is stored as resolve returns it, with no null check, so later steps get
        // exactly this value.
        EntityContainer<Shipment> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);

        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER, financeDocumentContainer);

    }

}
