/*
 * Links one prepayment finance document and one shipment in both directions. The shipment gains
 * the document reference among its prepayment finance documents, and the document gains the
 * shipment reference among its related shipments. Both containers must already be in the context,
 * placed there by the prepayment and shipment load processors, and nothing is saved by this
 * method.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Adds reference to the shipment document to a finance document, update shipment entities
 * with finance document references (if references are absent)
 */
public class FinanceDocumentsAttachUpdateShipmentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {

        EntityReference<FinanceDocument> financeDocumentReference = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);
        EntityContainer<FinanceDocument> financeDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);

        EntityReference<Shipment> shipmentReference = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCE);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);

        // This contains check means repeated runs for the same pair leave only a single reference
        // on the shipment.
        if (!shipmentContainer.getEntity().getPrepaymentFinanceDocuments().contains(financeDocumentReference)) {

            shipmentContainer.getEntity().getPrepaymentFinanceDocuments().add(financeDocumentReference);

        }

        // The contains check keeps the finance document's related shipments free of duplicates.
        if (!financeDocumentContainer.getEntity().getRelatedShipments().contains(shipmentReference)) {

            financeDocumentContainer.getEntity().getRelatedShipments().add(shipmentReference);

        }

    }

}
