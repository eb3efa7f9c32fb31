/*
 * Returns the collection stored under SHIPMENTS_BATCHES as this step's targets, without copying or
 * filtering it. getMandatoryObject requires that key to be present in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;

public class FinanceDocumentsCreateShipmentsBatchesTargetProvider extends BaseTargetsProvider<FinanceDocumentsIbusHelper.ShipmentsBatch> {


    @Override
    public Collection<FinanceDocumentsIbusHelper.ShipmentsBatch> getTargets(MessageContext context) throws Exception {

        return context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES);
    }
}
