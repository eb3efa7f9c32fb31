/*
 * Picks a route by whether a shipments batch is present in the message context: "YES" when one is
 * stored, "NO" when it is not.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

public class ShipmentsProductsIncludeShipmentsBatchFoundRoutingKeyProvider extends BaseRoutingKeyProvider{
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        // getObject is used here because an absent batch is a normal outcome that selects the "NO"
        // route.
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = context.getObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        return shipmentsBatch!=null?"YES":"NO";
    }
}
