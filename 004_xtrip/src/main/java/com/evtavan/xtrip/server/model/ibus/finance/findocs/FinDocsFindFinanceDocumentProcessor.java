/*
 * Finds or creates the finance document of the settings' type for the shipment in the context,
 * then stores both the document and its container in the context. The shipment's document
 * references are resolved in order, and the first document with a matching type wins. When none
 * matches, a new document is created in the storage context and numbered like the shipment. It is
 * also cross-linked with the shipment. Both paths set the same two context keys.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsFindFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentSettings settings = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        FinanceDocumentType type = settings.getType();
        for (EntityReference<FinanceDocument> documentRef : shipment.getFinanceDocuments()) {
            EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(documentRef, sc);
            FinanceDocument financeDocument = financeDocumentContainer.getEntity();
            // Types are compared with == because they are enum constants. Only the first match is
            // used, even if the shipment holds several documents of that type.
            if (financeDocument.getType() == type) {
                ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_CONTAINER, financeDocumentContainer);
                ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT, financeDocument);
                return;
            }
        }
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.createContainer(FinanceDocument.class, null, sc);
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        financeDocument.setType(settings.getType());
        // The link goes both ways: the document records the shipment, and the shipment records the
        // new document. A later run then finds this document instead of creating another.
        financeDocument.getRelatedShipments().add(shipmentRef);
        financeDocument.setNumber(shipment.getNumber());
        financeDocument.setNumberPrefix(shipment.getNumberPrefix());
        shipment.getFinanceDocuments().add(financeDocumentContainer.toReference());
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_CONTAINER, financeDocumentContainer);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT, financeDocument);
    }
}
