/*
 * Returns the collection stored under SHIPMENT_HOLDERS_BATCHES as this step's targets, passing it
 * back unchanged. getMandatoryObject requires an earlier step to have put that collection into the
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;

public class FinanceDocumentsCreateShipmentHoldersBatchesTargetProvider
    extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ShipmentHoldersBatch> {


    @Override
    public Collection<FinanceDocumentsIbusHelper.ShipmentHoldersBatch> getTargets(MessageContext context) throws Exception {

        return context.getMandatoryObject(
            IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCHES
        );
    }
}
