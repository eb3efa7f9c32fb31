/*
 * Resolves the finance document for the current FINANCE_DOCUMENT_REFERENCE target through the
 * entity storage context. It publishes the resulting container under FINANCE_DOCUMENT_CONTAINER
 * for the steps that follow within the same target.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsUpdateLoadFinanceDocumentProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityReference<FinanceDocument> unit = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> selectedDocumentContainer =
                EntityStorageHelper.resolve(unit, storageContext);
        // Later steps read this key rather than resolving the reference again.
        ctx.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER, selectedDocumentContainer);
    }
}
