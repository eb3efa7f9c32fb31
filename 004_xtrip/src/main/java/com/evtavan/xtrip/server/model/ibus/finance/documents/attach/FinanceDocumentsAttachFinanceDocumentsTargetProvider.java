/*
 * Supplies the targets for a per-target step: the finance document references held by the shipment
 * that an earlier step stored in the context under the shipment container key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsAttachFinanceDocumentsTargetProvider extends BaseTargetsProvider<EntityReference<FinanceDocument>> {

    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext ctx) throws Exception {

        EntityContainer<Shipment> shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);

        // The shipment's collection is returned directly with no copy made here, so its order and
        // any repeated entries carry over to the targets.
        return shipment.getEntity().getFinanceDocuments();

    }

}
