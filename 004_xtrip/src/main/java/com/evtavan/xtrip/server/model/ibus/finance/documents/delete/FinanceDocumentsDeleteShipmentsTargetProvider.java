/*
 * Gives the current finance document's related shipment references to the flow as targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class FinanceDocumentsDeleteShipmentsTargetProvider extends BaseTargetsProvider<EntityReference<Shipment>> {

    @Override
    public Collection<EntityReference<Shipment>> getTargets(MessageContext context)
            throws Exception {
        EntityContainer<FinanceDocument> financeDocumentContainer = (EntityContainer<FinanceDocument>) context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        // Copying into a new ArrayList keeps the target list separate from the document's own
        // collection, so later changes to that collection do not reach the list already handed to
        // the flow.
        return new ArrayList<>(financeDocumentContainer.getEntity().getRelatedShipments());
    }

}
