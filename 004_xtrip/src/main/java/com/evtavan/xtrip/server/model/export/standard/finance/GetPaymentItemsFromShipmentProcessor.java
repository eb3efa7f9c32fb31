/*
 * Publishes the payment items of the shipment under PAYMENT_ITEMS, the same key the finance
 * document variant fills, without resolving them.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetPaymentItemsFromShipmentProcessor extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT);
        ctx.putObject(IBusFinanceContextKeys.PAYMENT_ITEMS, shipment.getPaymentItems());
    }
}
