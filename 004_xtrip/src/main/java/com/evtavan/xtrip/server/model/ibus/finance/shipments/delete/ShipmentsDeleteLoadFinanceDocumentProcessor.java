/*
 * Resolves the finance document named by FINANCE_DOCUMENT_REFERENCE against the storage context
 * and stores the container under FINANCE_DOCUMENT_CONTAINER, where later steps of the deletion
 * flow read it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsDeleteLoadFinanceDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<FinanceDocument> financeDocumentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
        // The result is stored without a null check, so an unresolvable reference leaves a null
        // container for later steps to handle.
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, financeDocumentContainer);
    }
}
