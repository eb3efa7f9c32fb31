/*
 * Resolves the finance-document reference in the context through the entity storage context and
 * stores the container under FINANCE_DOCUMENT_CONTAINER. Both inputs are read with
 * getMandatoryObject, so the storage context and a document reference have to be in place before
 * this step.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsExcludeLoadFinanceDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<FinanceDocument> financeDocumentReference =
                context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocumentContainer =
                EntityStorageHelper.resolve(financeDocumentReference, storageContext);
        // The container goes into the context exactly as resolve returns it.
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, financeDocumentContainer);
    }
}
