/*
 * Supplies the target shipments for a later step: the related shipment references of the finance
 * document container held in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsCreateFinanceDocumentShipmentTargetProvider extends BaseTargetsProvider<EntityReference<Shipment>> {

    @Override
    public Collection<EntityReference<Shipment>> getTargets(MessageContext ctx) throws Exception {
        EntityContainer<FinanceDocument> financeDocument = (EntityContainer<FinanceDocument>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // For documents built by the consolidated processor, this list holds one reference per
        // shipment that contributed at least one billing item.
        return financeDocument.getEntity().getRelatedShipments();
    }

}
