/*
 * Provides the shipment's prepayment finance document references as the targets of this step. It
 * reads the shipment container from SHIPMENT_CONTAINER, which getMandatoryObject requires to be
 * present, and returns the collection the shipment entity gives back, without filtering or
 * sorting.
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

/**
 * Поставщик списка предварительных финансовых документов
 *
 */
public class FinanceDocumentsCreatePrepaymentFinanceDocumentTargetProvider
    extends BaseTargetsProvider<EntityReference<FinanceDocument>> {
    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext ctx) throws Exception {
        EntityContainer<Shipment> shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        return shipment.getEntity().getPrepaymentFinanceDocuments();
    }
}
