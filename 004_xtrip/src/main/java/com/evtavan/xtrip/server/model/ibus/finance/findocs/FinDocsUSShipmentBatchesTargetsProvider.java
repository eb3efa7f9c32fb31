/*
 * Returns the batch list stored under the shipment data list key, which the remove-products
 * preparation step fills, as this provider's targets, cast and not copied.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsUSShipmentBatchesTargetsProvider extends BaseTargetsProvider<ShipmentOperationProductBatch> {
    @Override
    public Collection<ShipmentOperationProductBatch> getTargets(MessageContext ctx) throws Exception {
        return (Collection<ShipmentOperationProductBatch>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST);
    }
}
