/*
 * Chooses the next route from whether the batch search stored a shipments batch in the context:
 * "YES" when one was found, "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

@SuppressWarnings("WeakerAccess")
public class ShipmentsAttachShipmentsBatchFoundRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    @SuppressWarnings("ConstantConditions")
    public String getRoutingKey(MessageContext context)  throws Exception {
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = (FinanceDocumentsIbusHelper.ShipmentsBatch) context.getObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        // A null batch, which the search processor stores when no batch matches the document,
        // routes to "NO".
        return shipmentsBatch != null ? "YES" : "NO";
    }
}
