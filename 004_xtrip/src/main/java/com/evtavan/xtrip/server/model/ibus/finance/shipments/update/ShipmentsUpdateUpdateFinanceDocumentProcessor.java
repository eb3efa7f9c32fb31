/*
 * Brings a finance document into line with its shipment during a shipment update. It takes four
 * mandatory objects from the message context: the collection of document references, the shipment
 * container, the document container and the document's own reference. It copies the shipment date
 * onto the document, but only when the document is neither consolidated nor a vendor document. It
 * copies the amount-checked flag onto every document. It then appends the document's reference to
 * the shared collection, so later steps can see that this document was touched.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ShipmentsUpdateUpdateFinanceDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        EntityContainer<Shipment> shipmentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        EntityReference<FinanceDocument> documentReference = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
        EntityContainer<FinanceDocument> documentContainer=ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);

        Shipment shipment = shipmentContainer.getEntity();
        FinanceDocument document = documentContainer.getEntity();

        boolean consolidated = FinanceDocumentsHelper.isConsolidated(document.getType());
        // Consolidated documents and vendor documents keep their own date. Every other document
        // takes the shipment's date.
        if(!consolidated && !document.isVendorDocument()){
            document.setDate(shipment.getDate());
        }
        // Unlike the date, the amount-checked flag is copied whatever the document type.
        document.setAmountChecked(shipment.isAmountChecked());

        // The collection comes from the context, so the added reference is visible to later steps.
        // Whether a repeated reference is stored twice depends on the Collection implementation
        // placed in the context.
        financeDocumentReferences.add(documentReference);
    }

}
