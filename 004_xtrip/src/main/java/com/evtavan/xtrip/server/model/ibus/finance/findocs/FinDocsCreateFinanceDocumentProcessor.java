/*
 * Creates a new finance document in entity storage for the shipment in the context. Its type comes
 * from the document settings, and its number and prefix come from the shipment. The document and
 * the shipment are linked to each other. The new container and entity are put into the context for
 * later processors.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsCreateFinanceDocumentProcessor extends BaseProcessor
{
    @SuppressWarnings("unchecked")
    public void process(final MessageContext ctx) throws Exception
    {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        EntityReference<Shipment> shipmentRef = (EntityReference<Shipment>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        FinanceDocumentSettings settings = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);

        // A new container is created on every call, so running this twice for one shipment links
        // two documents to it.
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.createContainer(FinanceDocument.class, null, sc);
        FinanceDocument financeDocument = financeDocumentContainer.getEntity();
        financeDocument.setType(settings.getType());
        // Number and prefix are read from the shipment at this point, so they must be set on the
        // shipment before this processor runs.
        financeDocument.setNumber(shipment.getNumber());
        financeDocument.setNumberPrefix(shipment.getNumberPrefix());
        // The link is kept in both directions: the document lists the shipment reference, and the
        // shipment lists a reference to the new document container.
        financeDocument.getRelatedShipments().add(shipmentRef);
        shipment.getFinanceDocuments().add(financeDocumentContainer.toReference());

        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_CONTAINER, financeDocumentContainer);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT, financeDocument);
    }


}
