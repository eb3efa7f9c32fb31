/*
 * Returns the shipment holder batches stored in the message context as the targets of this step.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;

public class ShipmentsProductsIncludeShipmentHoldersBatchesTargetProvider extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ShipmentHoldersBatch> {

    @Override
    public Collection<FinanceDocumentsIbusHelper.ShipmentHoldersBatch> getTargets(MessageContext context) throws Exception {
        // Nothing is filtered or built here; the result is whatever the context lookup gives for
        // SHIPMENT_HOLDERS_BATCHES.
        return context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCHES);
    }
}
