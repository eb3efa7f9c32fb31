/*
 * Routes on whether the batch already refers to a stored shipment: "YES" when that reference is
 * null, so the shipment is new, and "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Возвращает YES, если в ShipmentOperationProductBatch нет ранее существовавшего Shipment-а, иначе NO
 */
public class FinDocsUSShipmentNewRoutingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        ShipmentOperationProductBatch data = (ShipmentOperationProductBatch) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA);
        // A null reference also makes the changed-shipment check answer "YES", so a new shipment
        // passes both routes.
        return null == data.getShipment()?"YES":"NO";
    }
}
